/*
 * init has an empty body, so calling it does nothing and needs no setup.
 */
package com.weltavel.sdk.sdkutils;

/**
 * 金立渠道初始化。
 */
public final class JinliInit {

    public static void init() {
    }
}
