package com.pelrador.vhjwf.uvzkbw.scheduler;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public class NotificationFactory {

    public static Notification createNotification(Context context) {
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            notification = new Notification.Builder(context)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .build();
        } else {
            notification = new Notification();
        }

        return notification;
    }
}
