/*
 * One static lookup whose second argument plays no part in the result, so any value there is
 * accepted, including null.
 */
package com.pelrador.vhjwf.uvzkbw.core.text;

/** Hidden strings: handed back as they are given; nothing is decoded here. */
public final class Strings {
    public static String get(String a, String b) {
        return a;
    }
}
