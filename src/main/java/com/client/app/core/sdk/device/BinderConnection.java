/*
 * Receives Android service connection callbacks and passes the connected IBinder through a
 * one-slot blocking queue, so another thread can take it once the service connects. On disconnect
 * it empties the queue, clears the cached binder and sets ServiceHolder.connection to null, so a
 * new connection is needed afterward.
 */
package com.client.app.core.sdk.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.client.app.core.sdk.text.Strings;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderConnection implements ServiceConnection {

    private IBinder binder = null;

    /**
     * Capacity 1 means that put blocks while an earlier binder is still waiting to be taken.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    private BinderConnection() {

    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {

            Strings.get("", "");
            Strings.get("", "");
            Strings.get("", "");

            // If the thread is interrupted while blocked here, the empty catch leaves this binder
            // out of the queue.
            binderQueue.put(service);
        } catch (InterruptedException e) {

        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

        Strings.get("", "");
        Strings.get("", "");
        Strings.get("", "");

        binderQueue.clear();

        // 服务释放
        binder = null;
        // Sets the shared reference to null so that ServiceHolder no longer points at this
        // disconnected instance.
        ServiceHolder.connection = null;

    }
}
