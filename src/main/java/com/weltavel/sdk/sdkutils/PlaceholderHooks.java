package com.weltavel.sdk.sdkutils;

/**
 * 未使用的占位方法。
 */
public final class PlaceholderHooks {

    /** 未使用的空方法 */
    private static void placeholderStop() {
    }

    /** 未使用的空方法 */
    private static void placeholderStart() {
    }

    /** 未使用的空方法 */
    private static void placeholderReset() {
    }
}
