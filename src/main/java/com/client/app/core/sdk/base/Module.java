/*
 * An empty public class with no fields or methods, so its instances carry no state.
 */
package com.client.app.core.sdk.base;

public class Module {
}
