/*
 * Keeps one shared Random, created once when the class loads; the class itself cannot be
 * instantiated.
 */
package com.client.app.core.sdk.async;

import java.util.Random;

public final class IdGenerator {

    private static Random random;

    static {
        random = new Random();
    }

    private IdGenerator() {

    }
}
