package com.client.app.core.sdk.async;

import java.util.concurrent.Callable;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs the callable under the lock and signals waiters once the result, or the error, is stored.
 */
class ResultTask implements Runnable {
    private ReentrantLock lock;

    private Condition done;

    private Callable callable;


    public Object result;

    public Throwable error;

    ResultTask(ReentrantLock lock, Condition done, Callable callable) {
        this.lock = lock;
        this.done = done;
        this.callable = callable;
    }

    @Override
    public void run() {
        lock.lock();
        try {
            result=callable.call();
        } catch (Throwable e) {
            error = e;
        } finally {
            done.signalAll();
            lock.unlock();
        }
    }

}
