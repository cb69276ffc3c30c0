/*
 * A non-instantiable class with no members; its private constructor blocks creating instances.
 */
package com.client.app.core.sdk.async;

public final class Reflections {

    private Reflections() {

    }
}
