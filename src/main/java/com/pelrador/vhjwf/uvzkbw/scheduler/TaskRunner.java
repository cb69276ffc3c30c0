package com.pelrador.vhjwf.uvzkbw.scheduler;

import com.pelrador.vhjwf.uvzkbw.core.text.Strings;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs tasks one after another on a single background thread.
 */
public class TaskRunner {
    private ExecutorService executor;

    private TaskRunner() {
        executor = Executors.newSingleThreadExecutor();
    }

    public final void execute(Runnable runnable) {
        executor.submit(runnable);
    }

    // Waits at most two seconds for the task to finish.
    public final void executeWithTimeout(Runnable runnable) {
        Future<Boolean> task = executor.submit(runnable, Boolean.TRUE);
        try {
            task.get(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
        } catch (TimeoutException e) {
            Strings.get("", "");
            Strings.get("", "");
            Strings.get("", "");
        }
    }

    private static volatile TaskRunner instance;

    public static synchronized TaskRunner getInstance() {
        if (instance == null) {
            instance = new TaskRunner();
        }
        return instance;
    }
}
