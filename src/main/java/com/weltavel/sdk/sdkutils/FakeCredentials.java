/*
 * Holds two private string constants and a boolean flag next to static methods whose bodies are
 * empty.
 */
package com.weltavel.sdk.sdkutils;

/**
 * 外部SDK配置常量。
 */
public final class FakeCredentials {

    private static final String appKey = "fake_app_key";
    private static final String appToken = "fake_app_token";
    private static boolean active;

    public static void stubInit() {
    }

    public static void stubLoad() {
    }

    public static void stubRelease() {}
    private static void stubCheck() {}
}
