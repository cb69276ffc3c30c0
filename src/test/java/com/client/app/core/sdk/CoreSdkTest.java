/*
 * Robolectric tests for three helpers: MessageHandler passing messages to its listener on the main
 * looper, FormatMessage splitting a trailing throwable off its arguments, and ResultTask
 * signalling a waiting thread when its callable fails. Each test drives the class directly and
 * reads private fields through reflection where no getter exists.
 */
package com.client.app.core.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.client.app.core.sdk.async.MessageHandler;
import com.client.app.core.sdk.async.MessageListener;
import com.client.app.core.sdk.log.FormatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

@RunWith(RobolectricTestRunner.class)
public class CoreSdkTest {

    @Test
    public void messageHandlerPassesMessagesToItsListener() {
        final List<Integer> heard = new ArrayList<>();
        MessageListener listener = msg -> heard.add(msg.what);
        MessageHandler handler = new MessageHandler(listener);
        handler.sendMessage(Message.obtain(handler, 7));
        // sendMessage only queues the message; idling the main looper runs it, so the assert that
        // follows sees 7.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), heard);
    }

    @Test
    public void formatMessageTakesTheThrowableOffTheArgs() {
        Exception cause = new Exception("cause");
        // The throwable is the last array element and is also passed on its own; the stored args
        // must drop it, leaving {"a", 1} for the two placeholders.
        FormatMessage message = new FormatMessage("{} {}", new Object[]{"a", 1, cause}, cause);
        assertArrayEquals(new Object[]{"a", 1}, ReflectionHelpers.getField(message, "args"));
        // A throwable that is not the last argument, here with an empty array, must fail with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new FormatMessage("m", new Object[0], cause));
    }

    @Test
    public void resultTaskWakesItsWaiterWithTheErrorWhenTheCallableThrows() throws Exception {
        ReentrantLock lock = new ReentrantLock();
        Condition done = lock.newCondition();
        Exception failure = new Exception("failed");
        Callable<Object> callable = () -> {
            throw failure;
        };
        // ResultTask is not public, so it is built by name through its (lock, condition, callable)
        // constructor.
        Runnable task = ReflectionHelpers.callConstructor(
                Class.forName("com.client.app.core.sdk.async.ResultTask").asSubclass(Runnable.class),
                ClassParameter.from(ReentrantLock.class, lock), ClassParameter.from(Condition.class, done),
                ClassParameter.from(Callable.class, callable));
        // The lock is taken before the worker starts, so the signal cannot come before await is
        // waiting; await releases the lock while it waits, which lets the task take it and signal.
        lock.lock();
        try {
            new Thread(task).start();
            // await returns false after five seconds without a signal, so a missing signal fails
            // the test instead of hanging it.
            assertTrue(done.await(5, TimeUnit.SECONDS));
        } finally {
            lock.unlock();
        }
        // After the throw, error holds the very exception that was thrown and result stays null.
        assertSame(failure, ReflectionHelpers.getField(task, "error"));
        assertNull(ReflectionHelpers.getField(task, "result"));
    }
}
