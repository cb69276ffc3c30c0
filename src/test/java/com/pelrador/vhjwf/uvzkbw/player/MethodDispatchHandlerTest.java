/*
 * Checks MethodDispatchHandler behind a dynamic proxy of each listener interface: a call on the
 * proxy is looked up in the name map and forwarded to the target object. The expected call list
 * shows that private methods and superclass methods are reached, and that unmapped names or names
 * the target lacks do nothing.
 */
package com.pelrador.vhjwf.uvzkbw.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A proxy of a player listener forwards the mapped calls to the target through Reflect. */
public class MethodDispatchHandlerTest {

    static class BasePlayer {
        final List<String> calls = new ArrayList<>();

        /**
         * Private and declared only on the superclass, so reaching it needs a search up the class
         * chain with access forced, as Reflect.invokeOrDefault does.
         */
        private void stoppedAt(int duration) {
            calls.add("stoppedAt " + duration);
        }
    }

    static class Player extends BasePlayer {
        private void started() {
            calls.add("started");
        }

        void muted(boolean muted) {
            calls.add("muted " + muted);
        }
    }

    /**
     * Each proxy gets its own handler, while the same target and map can serve several interfaces.
     */
    private static <T> T proxy(Class<T> type, Object target, Map<String, String> map) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                new MethodDispatchHandler(target, map)));
    }

    @Test
    public void mappedCallsReachTheTarget() {
        Player player = new Player();
        Map<String, String> map = new HashMap<>();
        map.put("onStart", "started");
        map.put("onStopAt", "stoppedAt");
        // Mapped to a name the target does not have, so onPause must pass with no effect and no
        // exception.
        map.put("onPause", "paused");
        map.put("onMuteChanged", "muted");
        PlayerEventListener events = proxy(PlayerEventListener.class, player, map);
        events.onStart();
        events.onStopAt(5);
        events.onPause();
        // onResume is not in the map, so this call is dropped as well.
        events.onResume();
        proxy(PlayerFlagListener.class, player, map).onMuteChanged(true);
        // The order follows the calls, and onPause and onResume added nothing.
        assertEquals(List.of("started", "stoppedAt 5", "muted true"), player.calls);
    }
}
