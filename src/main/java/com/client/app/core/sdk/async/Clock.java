/*
 * Holds no state and cannot be instantiated, because its only constructor is private.
 */
package com.client.app.core.sdk.async;

public final class Clock {
    private Clock() {
    }
}
