/*
 * A non-instantiable class with no members; its private constructor blocks creating instances.
 */
package com.pelrador.vhjwf.uvzkbw.reflect;

public final class Helper {
    private Helper() {
    }
}
