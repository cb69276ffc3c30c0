/*
 * Extends Module without adding any members, so all of its behavior is inherited.
 */
package com.client.app.core.sdk.platform;

import com.client.app.core.sdk.base.Module;

public class BaseModule extends Module {

}
