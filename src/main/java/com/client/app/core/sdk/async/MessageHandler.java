/*
 * Passes each message that the Android handler delivers to a MessageListener. The handler holds
 * the listener only through a weak reference, so it does not keep the listener alive. Once the
 * listener has been collected, later messages are dropped without effect.
 */
package com.client.app.core.sdk.async;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MessageHandler extends Handler {

    private WeakReference<MessageListener> listenerRef; // held weakly so the listener can still be collected

    public MessageHandler(MessageListener listener) {
        listenerRef = new WeakReference<MessageListener>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        // get() returns null after collection, and this check skips the call instead of throwing a
        // NullPointerException.
        if (null != listener) {
            listener.onMessage(msg);
        }
    }
}
