/*
 * Holds pending Factory entries in a HashMap keyed by integer, with a 15000 ms (15 second)
 * timeout.
 */
package com.client.app.core.sdk.log;

import java.util.HashMap;
import java.util.Map;

public class RequestCache {

    private Map<Integer, Factory> pending;

    private long timeoutMillis;

    public RequestCache() {
        pending = new HashMap<>();
        timeoutMillis = 15000;
    }

}
