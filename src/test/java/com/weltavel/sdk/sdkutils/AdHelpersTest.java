/*
 * Robolectric tests for the ad helpers and MlyAd.init. Each test calls a helper with a place ID,
 * records the callback codes in heard, and counts show reports that StatServer received through
 * AdsTest.shows. Callbacks arrive on the main looper, so tests idle it before asserting; reports
 * travel over HTTP on other threads, so tests wait for them with waitFor.
 */
package com.weltavel.sdk.sdkutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.renneno.feiji.AdsTest.shows;
import static org.renneno.feiji.StartTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oppo.mobad.api.ad.BannerAd;
import com.shenqi.video.AdBanner;
import com.weltavel.sdk.adinit.MlyAd;
import com.weltavel.sdk.listener.MlyADCallback;
import com.weltavel.sdk.utils.ChannelConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StatServer;

/** The ad helpers and MlyAd, each through its SDK's stand-in, reporting to the stat stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {
    private Activity activity;
    private final List<String> heard = new ArrayList<>();
    /**
     * Records success codes, failure codes and "click" in one list, so the asserts check both the
     * values and their order.
     */
    private final MlyADCallback callback = new MlyADCallback() {
        @Override
        public void onSuccess(String code) {
            heard.add(code);
        }

        @Override
        public void onFail(String code) {
            heard.add(code);
        }

        @Override
        public void onClick() {
            heard.add("click");
        }
    };

    @Before
    public void setUp() throws Exception {
        StatServer.start();
        // StatServer keeps requests across tests, so they are cleared and only this test's reports
        // are counted.
        StatServer.received.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void shenqiChannel() {
        // ChannelConfig.channel is static, so it goes back to the empty default after each test
        // and a changed channel cannot carry into the next test.
        ChannelConfig.channel = "";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View added(int index) {
        // The child at that index in the activity's content frame, which is where the helpers add
        // banner views.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    @Test
    public void adDisplayHelperShowsBannerVideoAndInterstitial() throws Exception {
        AdDisplayHelper.showBanner(activity, "11", "11", "", callback);
        // An empty ad ID fails: the first banner gives "201", this one gives "401", and no view is
        // added for it.
        AdDisplayHelper.showBanner(activity, "", "12", "", callback);
        idle();
        assertTrue(added(0) instanceof AdBanner);
        // The banner is pinned to the bottom-left.
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) added(0).getLayoutParams()).gravity);
        assertEquals(Arrays.asList("201", "401"), heard);

        heard.clear();
        AdDisplayHelper.showVideo(activity, "13", "13", "", callback);
        idle();
        AdDisplayHelper.showVideo(activity, "", "14", "", callback);
        AdDisplayHelper.showInterstitial(activity, "", "15", "", callback);
        idle();
        // The video with an ID gives "201" and then "click"; the video and the interstitial with
        // empty IDs each give "401".
        assertEquals(Arrays.asList("201", "click", "401", "401"), heard);
        waitFor(() -> shows("11") == 1 && shows("13") == 1);
        // Only the two shows with IDs, 11 and 13, are reported; the failed shows send nothing.
        assertEquals(2, shows(null));
    }

    @Test
    public void oppoBannerReloadsAMinuteAfterItsCloseAndInterstitialPassesItsMessage() throws Exception {
        // Unlike AdDisplayHelper, the oppo banner takes no callback and is centred at the bottom.
        OppoAdHelper.showBanner(activity, "21", "21", "oppo");
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) added(0).getLayoutParams()).gravity);
        BannerAd bannerAd = new BannerAd(activity, "22");
        BannerEventListener listener = new BannerEventListener(activity, "22", "oppo", bannerAd);
        bannerAd.setAdListener(listener);
        // Closing the banner schedules a reload on the main looper.
        listener.onAdClose();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofSeconds(59));
        // After 59 seconds the next task is due exactly one second later, so the reload is set for
        // 60 seconds after the close.
        assertEquals(SystemClock.uptimeMillis() + 1000, looper.getNextScheduledTaskTime().toMillis());
        looper.idleFor(Duration.ofSeconds(1));

        OppoAdHelper.showInterstitial(activity, "23", "23", "oppo", callback);
        OppoAdHelper.showInterstitial(activity, "", "24", "oppo", callback);
        idle();
        // The interstitial with an ID passes "0", and the one with an empty ID passes the message
        // "no ad" to the callback.
        assertEquals(Arrays.asList("0", "no ad"), heard);
        // Places 21, 22 (reloaded after the close) and 23 each report one show.
        waitFor(() -> shows("21") == 1 && shows("22") == 1 && shows("23") == 1);
    }

    @Test
    public void adProviderHelperShowsOnlyAfterInit() throws Exception {
        // initialized is static, so it is cleared to make this test independent of test order.
        ReflectionHelpers.setStaticField(AdProviderHelper.class, "initialized", false);
        // Round 0 makes the calls before init and round 1 makes the same calls after it.
        for (int round = 0; round < 2; round++) {
            AdProviderHelper.showVerifiedAd(activity, "34", "34", "", callback);
            AdProviderHelper.showVerifiedAd(activity, "", "36", "", callback);
            AdProviderHelper.showSpot(activity, "31", "31", "", callback);
            AdProviderHelper.showSpot(activity, "", "37", "", callback);
            AdProviderHelper.showFloatBanner(activity, "32", "32", "", callback);
            AdProviderHelper.showSpread(activity, "33", "33", "", callback);
            AdProviderHelper.showWebview(activity, "35", "35", "");
            idle();
            if (round == 0) {
                // Before init, none of the calls reaches the callback.
                assertTrue(heard.isEmpty());
                AdProviderHelper.init(activity);
            }
        }
        // After init, verified ad and spot each give "201" with an ID and "401" without one, and
        // the float banner gives "201"; showSpread and showWebview add nothing to heard.
        assertEquals(Arrays.asList("201", "401", "201", "401", "201"), heard);
        waitFor(() -> Arrays.asList("31", "32", "33", "34", "35").stream().allMatch(p -> shows(p) == 1));
        // Exactly five reports arrive: calls made before init sent none, and empty IDs send none.
        assertEquals(5, shows(null));
    }

    @Test
    public void sdkBootstrapReportsOnlyAfterInit() throws Exception {
        ReflectionHelpers.setStaticField(SdkBootstrap.class, "initialized", false);
        // Before init, showAd sends no report for 41.
        SdkBootstrap.showAd(activity, "41", "");
        SdkBootstrap.init(activity);
        SdkBootstrap.showAd(activity, "42", "");
        waitFor(() -> shows("42") == 1);
        // Only 42 is reported.
        assertEquals(1, shows(null));
    }

    @Test
    public void mlyAdShowsThePlaceOnItsChannel() throws Exception {
        // With the default empty channel, AdDisplayHelper handles 51.
        MlyAd.init(activity, 51, callback);
        ChannelConfig.channel = "oppo";
        MlyAd.init(activity, 52, callback);
        ChannelConfig.channel = "vivo";
        // An unknown channel fails with "401" on the calling thread, so it comes first in heard;
        // the helpers' "201" for 51 and "0" for 52 arrive when the looper idles.
        MlyAd.init(activity, 53, callback);
        idle();
        assertEquals(Arrays.asList("401", "201", "0"), heard);
        waitFor(() -> shows("51") == 1 && shows("52") == 1);
        // The oppo show's report carries pfCode=oppo as a form field.
        assertTrue(StatServer.received.stream().anyMatch(r -> r.contains("pfCode=oppo")));
    }
}
