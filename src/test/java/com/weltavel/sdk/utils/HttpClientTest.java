/*
 * Tests that HttpClient.post and ResponseDispatcher deliver answers and errors on the main thread.
 * The listener checks its looper on every call, and each test waits for or idles the main looper
 * before checking what was heard.
 */
package com.weltavel.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.renneno.feiji.StartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weltavel.sdk.listener.RequestListener;
import com.weltavel.sdk.listener.ResultListener;
import com.weltavel.sdk.response.ResponseDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.StatServer;

/** HttpClient's answers, and ResponseDispatcher's, reach the listener on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    @Test
    public void postAnswersOnTheMainThread() throws Exception {
        StatServer.start();
        final List<Object> heard = new ArrayList<>();
        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(String result) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                heard.add(result);
            }

            @Override
            public void onError(Exception e) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                heard.add(e);
            }
        };
        // Port 1 on the loopback address is expected to refuse the connection, so the first answer
        // is a ConnectException passed to onError.
        HttpClient.post(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/", listener, new HashMap<>());
        waitFor(() -> heard.size() == 1);
        assertTrue(heard.get(0) instanceof ConnectException);
        // This request is expected to be answered by StatServer, and its body comes back unchanged
        // as the result.
        HttpClient.post(RuntimeEnvironment.getApplication(), "http://stat.sdk.example/api/V3/init/player", listener,
                new HashMap<>());
        waitFor(() -> heard.size() == 2);
        assertEquals("{\"status_code\":\"201\"}", heard.get(1));
    }

    @Test
    public void responseDispatcherPostsToARequestListener() {
        final List<Object> heard = new ArrayList<>();
        // This constructor takes a RequestListener plus an extra byte argument, here 0.
        ResponseDispatcher<Integer> dispatcher = new ResponseDispatcher<>(RuntimeEnvironment.getApplication(),
                new RequestListener() {
                    @Override
                    public void onResult(Object result) {
                        heard.add(result);
                    }

                    @Override
                    public void onError(Exception e) {
                        heard.add(e);
                    }
                }, (byte) 0);
        Exception error = new Exception();
        dispatcher.postResult(5);
        dispatcher.postError(error);
        // Posting only queues the calls; nothing reaches the listener until the main looper runs.
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The result and the error arrive in the order they were posted.
        assertEquals(List.of(5, error), heard);

        // A dispatcher with no listener must take a result and an error without throwing when they
        // are delivered.
        ResponseDispatcher<String> unheard = new ResponseDispatcher<>();
        unheard.postResult("no listener");
        unheard.postError(error);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
