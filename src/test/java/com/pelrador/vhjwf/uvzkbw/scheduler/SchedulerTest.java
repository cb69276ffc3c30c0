/*
 * Robolectric tests for three scheduler helpers: TaskRunner as a singleton that runs tasks in
 * order on one worker thread, NotificationFactory building a notification with the app icon, and
 * ComponentLookup finding the app's own components by intent action.
 */
package com.pelrador.vhjwf.uvzkbw.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {

    @Test
    public void taskRunnerRunsTasksInOrderOnOneThreadAndWaitsAtMostTwoSeconds() throws Exception {
        TaskRunner runner = TaskRunner.getInstance();
        // getInstance returns the same runner on every call.
        assertSame(runner, TaskRunner.getInstance());
        final List<String> ran = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            final int task = i;
            // Each task records its index and the name of the thread it ran on; execute returns
            // without waiting for the task.
            runner.execute(() -> ran.add(task + " " + Thread.currentThread().getName()));
        }
        // executeWithTimeout waits for its task, and tasks run in order on one thread, so the
        // three earlier tasks have also finished and ran is complete here.
        runner.executeWithTimeout(() -> ran.add("last"));
        // Drops the "0 " prefix to get the worker thread's name, so "0 worker" gives "worker".
        String thread = ran.get(0).substring(2);
        assertEquals(List.of("0 " + thread, "1 " + thread, "2 " + thread, "last"), ran);
        assertTrue(thread, !thread.equals(Thread.currentThread().getName()));

        final CountDownLatch release = new CountDownLatch(1);
        long start = System.nanoTime();
        // This task blocks until release counts down, so executeWithTimeout can only return by
        // giving up.
        runner.executeWithTimeout(() -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        long waited = (System.nanoTime() - start) / 1000000;
        // Releasing the blocked task lets the worker thread go on to later tasks.
        release.countDown();
        // The wait must be about two seconds: at least 1900 ms, with room up to 4000 ms for a slow
        // machine.
        assertTrue("waited " + waited, waited >= 1900 && waited < 4000);
    }

    @Test
    public void notificationCarriesTheAppIcon() {
        Application app = RuntimeEnvironment.getApplication();
        // The Icon returned by getSmallIcon must carry the app icon's resource ID.
        assertEquals(app.getApplicationInfo().icon,
                NotificationFactory.createNotification(app).getSmallIcon().getResId());
        // Rules out both sides being 0, which would let the first assert pass without any icon.
        assertTrue(app.getApplicationInfo().icon != 0);
    }

    @Test
    public void componentLookupFindsTheAppsOwnComponentElseTheFallback() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Components in the app's own package, each registered with its own action filter.
        ComponentName service = new ComponentName(app, "org.renneno.feiji.JobService");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter("lookup.SERVICE"));
        ComponentName receiver = new ComponentName(app, "org.renneno.feiji.Receiver");
        pm.addReceiverIfNotPresent(receiver);
        pm.addIntentFilterForReceiver(receiver, new IntentFilter("lookup.RECEIVER"));
        // A service in another package whose filter matches, which the lookup must skip.
        ComponentName foreign = new ComponentName("other.app", "other.app.JobService");
        pm.addServiceIfNotPresent(foreign);
        pm.addIntentFilterForService(foreign, new IntentFilter("lookup.OTHER"));

        assertEquals("org.renneno.feiji.JobService", ComponentLookup.findServiceName(app, "lookup.SERVICE", "fallback"));
        // The app's own activity for ACTION_MAIN is expected to be feiji.
        assertEquals("org.renneno.feiji.feiji", ComponentLookup.findActivityName(app, Intent.ACTION_MAIN, "fallback"));
        assertEquals("org.renneno.feiji.Receiver", ComponentLookup.findReceiverName(app, "lookup.RECEIVER", "fallback"));
        // Only the foreign service matches lookup.OTHER, so the fallback is returned.
        assertEquals("fallback", ComponentLookup.findServiceName(app, "lookup.OTHER", "fallback"));
    }
}
