/*
 * Callback that MessageHandler invokes with each handled message while the listener is still
 * reachable.
 */
package com.client.app.core.sdk.async;

import android.os.Message;

public interface MessageListener {

    void onMessage(Message msg);
}
