package com.weltavel.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.renneno.feiji.StartTest.waitFor;

import android.os.Looper;

import com.weltavel.sdk.listener.ResultListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.StatServer;

/** HttpClient's answers reach the listener on the main thread, through ResponseDispatcher. */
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
        HttpClient.post(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/", listener, new HashMap<>());
        waitFor(() -> heard.size() == 1);
        assertTrue(heard.get(0) instanceof ConnectException);
        HttpClient.post(RuntimeEnvironment.getApplication(), "http://stat.sdk.example/api/V3/init/player", listener,
                new HashMap<>());
        waitFor(() -> heard.size() == 2);
        assertEquals("{\"status_code\":\"201\"}", heard.get(1));
    }
}
