/*
 * Stores the CPU core count and frequency in static fields, where -1 means the value has not been
 * computed. The nested filter accepts only files whose names match a pattern.
 */
package com.client.app.core.sdk.device;

import com.client.app.core.sdk.text.Strings;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuInfo {

    private static int cachedCoreCount = -1;

    private static long cachedFrequency = -1;

    private CpuInfo() {
    }

    private static final class CpuFilter implements FileFilter {

        @Override
        public final boolean accept(File pathname) {

            // Pattern.matches succeeds only when the whole file name matches, not just part of it.
            return Pattern.matches(Strings.get("", ""), pathname.getName());
        }
    }
}
