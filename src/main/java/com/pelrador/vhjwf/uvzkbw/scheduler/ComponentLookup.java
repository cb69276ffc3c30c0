package com.pelrador.vhjwf.uvzkbw.scheduler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.pelrador.vhjwf.uvzkbw.core.text.Strings;

import java.util.List;

/**
 * Tries to find the name of a component class inside the host app,
 * falls back to the default
 */
public class ComponentLookup {
    public static String findServiceName(Context context, String className, String fallback) {
        String detectedClassService = fallback;

        Intent serviceIntent = new Intent(Strings.get("", "") + className);
        String mainPackageName = context.getPackageName();
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(serviceIntent, 0);
        if (resolveInfos != null) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo.serviceInfo.packageName.equals(mainPackageName)) {
                    detectedClassService = resolveInfo.serviceInfo.name;
                    break;
                }
            }
        }

        return detectedClassService;
    }
    public static String findActivityName(Context context, String className, String fallback) {
        String detectedClassActivity = fallback;

        Intent activityIntent = new Intent(Strings.get("", "") + className);
        String mainPackageName = context.getPackageName();
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(activityIntent, 0);
        if (resolveInfos != null) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo.activityInfo.packageName.equals(mainPackageName)) {
                    detectedClassActivity = resolveInfo.activityInfo.name;
                    break;
                }
            }
        }

        return detectedClassActivity;
    }
    public static String findReceiverName(Context context, String className, String fallback) {
        String detectedClassReceiver = fallback;

        Intent receiverIntent = new Intent(Strings.get("", "") + className);
        String mainPackageName = context.getPackageName();
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryBroadcastReceivers(receiverIntent, 0);
        if (resolveInfos != null) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                if (resolveInfo.activityInfo.packageName.equals(mainPackageName)) {
                    detectedClassReceiver = resolveInfo.activityInfo.name;
                    break;
                }
            }
        }

        return detectedClassReceiver;
    }
}
