/*
 * Holds two public, non-final key strings, each resolved through Strings.get once when the class
 * loads.
 */
package com.client.app.core.sdk.device;

import com.client.app.core.sdk.text.Strings;

public class Keys {
    public static String keyPrimary = Strings.get("", "");
    public static String keySecondary = Strings.get("", "");
}
