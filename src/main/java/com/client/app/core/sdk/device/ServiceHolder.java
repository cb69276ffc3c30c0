/*
 * Holds one package-visible BinderConnection reference, which BinderConnection sets to null when
 * its service disconnects.
 */
package com.client.app.core.sdk.device;

public class ServiceHolder {

    static BinderConnection connection = null;

}
