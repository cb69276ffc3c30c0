/*
 * One shared, mutable channel name, empty by default, that MlyAd.init reads to choose an ad
 * helper.
 */
package com.weltavel.sdk.utils;

public final class ChannelConfig {
    public static String channel = "";
}
