package org.mly;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.mly.callback.ISDKCallback;

import java.util.HashMap;

/**
 * Stand-in for the pay SDK (billing is not rebuilt here): init succeeds; a payment fails unpaid, and the
 * extra value is 1, unless a test's own call says otherwise.
 */
public final class SDK {
    private static Context context;
    private static int extraValue = 1;
    private static boolean paying = false;

    public static void init(Activity activity, ISDKCallback callback) {
        context = activity.getApplicationContext();
        callback.onSuccess(0, new HashMap());
    }

    /** Only the IMSI (type 6) is asked for; null where it can't be read. */
    public static String getDeviceInfo(int type) {
        try {
            return type == 6 ? ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getExtraValue() {
        return extraValue;
    }

    public static void startPay(int productId, ISDKCallback callback) {
        if (paying) {
            callback.onSuccess(0, new HashMap());
        } else {
            callback.onFail(productId, 1, "unpaid");
        }
    }

    /** For tests only. */
    public static void setExtraValue(int value) {
        extraValue = value;
    }

    /** For tests only. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }
}
