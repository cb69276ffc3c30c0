/*
 * A non-instantiable class with no members; its private constructor blocks creating instances.
 */
package com.client.app.core.sdk.device;

public final class Sensors {

    private Sensors() {

    }
}
