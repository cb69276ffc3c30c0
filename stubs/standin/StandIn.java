package standin;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in helper shared by the outside SDKs' stand-ins in stubs/: their answers come later on the main
 * thread, as from a service or a network; an ad network here serves a blank ad for any non-empty ad id.
 */
public final class StandIn {

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** A non-empty ad id loads; an empty one fails. */
    public static void serve(String adId, Runnable loaded, Runnable failed) {
        later(TextUtils.isEmpty(adId) ? failed : loaded);
    }
}
