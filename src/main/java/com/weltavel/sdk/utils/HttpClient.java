/*
 * Builds a form body from a parameter map, sends it with HttpURLConnection, and hands the answer
 * to a ResponseDispatcher built from the caller's context and listener. Each post starts a new
 * thread, so the caller is never blocked, and answers to several posts may arrive in any order.
 */
package com.weltavel.sdk.utils;

import android.content.Context;

import com.weltavel.sdk.listener.ResultListener;
import com.weltavel.sdk.response.ResponseDispatcher;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Form POSTs on a background thread; the body, or the exception, reaches the listener on the main thread. */
public final class HttpClient {

    /**
     * Same as the token overload with a null token, so no token header is sent.
     */
    public static void post(Context context, String url, ResultListener listener, Map<String, Object> params) {
        post(context, url, null, listener, params);
    }

    public static void post(Context context, final String url, final String token, ResultListener listener,
                            final Map<String, Object> params) {
        // The dispatcher is created on the calling thread before the worker starts, so it exists
        // by the time the worker posts to it.
        final ResponseDispatcher<String> dispatcher = new ResponseDispatcher<String>(context, listener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    dispatcher.postResult(send(url, token, params));
                } catch (Exception e) {
                    dispatcher.postError(e);
                }
            }
        }).start();
    }

    private static String send(String url, String token, Map<String, Object> params) throws Exception {
        StringBuilder form = new StringBuilder();
        // Keys and values are appended as they are, without URL-encoding, and a null value becomes
        // "null". Entry order follows the map, so a HashMap gives no fixed order: place=52 and
        // pfCode=oppo give "place=52&pfCode=oppo" or the reverse.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(param.getKey()).append('=').append(param.getValue());
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading are each limited to 10000 ms.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Only a null token leaves the header out.
        if (token != null) {
            conn.setRequestProperty("token", token);
        }
        // try-with-resources closes the body stream before the response is read.
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getInputStream()) {
            // The whole body is decoded as UTF-8 whatever charset the response declares, and
            // finally disconnects even when reading fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }
}
