/*
 * Resolves two candidate strings when the class loads. It also has static caches for a last value
 * and a list of names, both null until set.
 */
package com.client.app.core.sdk.device;

import com.client.app.core.sdk.text.Strings;

import java.util.List;

public final class SystemInfo {
    private static final String[] candidates = new String[]{
            Strings.get("", ""),
            Strings.get("", "")
    };

    private static String lastValue = null;

    private static List<String> cachedNames = null;


    private SystemInfo() {

    }

}
