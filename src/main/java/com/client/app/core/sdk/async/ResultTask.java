package com.client.app.core.sdk.async;

import java.util.concurrent.Callable;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs the callable under the lock and signals waiters once the result is stored.
 */
class ResultTask implements Runnable {
    private ReentrantLock lock;

    private Condition done;

    private Callable callable;


    public Object result;

    @Override
    public void run() {
        lock.lock();
        try {
            result=callable.call();
            done.signalAll();
        } catch (Throwable e) {
        } finally {
            lock.unlock();
        }
    }

}
