package com.pelrador.vhjwf.uvzkbw.scheduler;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.pelrador.vhjwf.mint.TreesService;
import com.pelrador.vhjwf.uvzkbw.core.text.Strings;
import com.pelrador.vhjwf.uvzkbw.plugin.PluginLoader;

/**
 * Schedules the periodic background job once per process, on API 21 and above.
 */
public class JobScheduling {
    private static boolean scheduled = false;

    public static void scheduleJob(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Strings.get("", "");
            Strings.get("", "");
            Strings.get("", "");
            return;
        }

        if(scheduled) {
            Strings.get("", "");
            Strings.get("", "");
            Strings.get("", "");
            return;
        }

        if (PluginLoader.isLoaded()) {
            PluginLoader.getClassLoader2();
        }
        int id = Integer.parseInt(Strings.get("", ""));
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Strings.get("", ""));
        jobScheduler.cancel(id);

        if (PluginLoader.isLoaded()) {
            PluginLoader.getClassLoader2();
        }
        String serviceClassName = ComponentLookup.findServiceName(context, Strings.get("", ""), TreesService.class.getName());
        JobInfo jobInfo = new JobInfo.Builder(id, new ComponentName(context, serviceClassName))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 15 * 60 * 1000L : 5 * 60 * 1000L)
                .build();

        try {
            if (PluginLoader.isLoaded()) {
                PluginLoader.getClassLoader2();
            }
            jobScheduler.schedule(jobInfo);
            Strings.get("", "");
            Strings.get("", "");
            Strings.get("", "");
            scheduled = true;
        } catch (Throwable ignored) {
        }
    }
}
