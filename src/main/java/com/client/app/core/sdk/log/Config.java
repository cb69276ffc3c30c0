/*
 * Holds global, mutable logging settings in public static fields: an empty tag, logging enabled,
 * no path and debug off.
 */
package com.client.app.core.sdk.log;

public class Config {

    public static String tag = "";

    public static boolean enabled = true;

    public static String path = null;

    public static boolean debug = false;

}
