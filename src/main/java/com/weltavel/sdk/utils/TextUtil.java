/*
 * Scrambles a string so it can be reversed: encode XORs the bytes and Base64-encodes them, and
 * XOR-ing the decoded bytes with the same key gives the value back.
 */
package com.weltavel.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class TextUtil {

    /** The value's UTF-8 bytes XOR-ed with the key's bytes in turn, in Base64. */
    public static String encode(String key, String value) {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        // With an empty key the loop does not run and the result is plain Base64 of the value.
        // Otherwise the key repeats, so key bytes [1, 2] over value bytes [0, 0, 0] give [1, 2,
        // 1].
        for (int i = 0; k.length > 0 && i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
