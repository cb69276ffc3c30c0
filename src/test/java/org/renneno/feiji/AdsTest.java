/*
 * Robolectric tests that start the feiji activity through StartTest and check how the MlySDK place
 * list and the ad channel decide what is shown. Other tests also use shows to count the show
 * reports StatServer received.
 */
package org.renneno.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.weltavel.sdk.sdkinit.MlySDK;
import com.weltavel.sdk.utils.ChannelConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import standin.StatServer;

/** Ads and the place list as the native game asks for them: showCS, getIsShowV, and the start's ad channel. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Show reports that reached the stat stand-in for that place, or for any place when it is null. */
    public static long shows(String place) {
        // Matches only show requests, and compares whole "place=N" fields of the query. A query
        // place=11&pfCode= splits into place=11 and pfCode=, so it matches "11" but not "1".
        return StatServer.received.stream().filter(r -> r.startsWith("/api/V3/place/show?") && (place == null
                || Arrays.asList(r.substring(r.indexOf('?') + 1).split("&")).contains("place=" + place))).count();
    }

    @Test
    public void placeListDecidesWhichAdsShow() throws Exception {
        // Clearing the static list lets the wait below see only the list this start loads.
        MlySDK.listDataBeans = null;
        StartTest.start(null);
        StartTest.waitFor(() -> MlySDK.listDataBeans != null);
        // getIsShowV answers 1 or 0: 1 for place 1, and 0 for places 3 and 9 in the loaded list.
        assertEquals(1, feiji.getIsShowV(1));
        assertEquals(0, feiji.getIsShowV(3));
        assertEquals(0, feiji.getIsShowV(9));
    }

    @Test
    public void showCSShowsThePlacesAd() throws Exception {
        StartTest.start(null);
        // Cleared after start, so only the reports from the showCS calls are counted.
        StatServer.received.clear();
        // Place 99 sends no report, so the total is two, for places 1 and 2.
        feiji.showCS(99);
        feiji.showCS(1);
        feiji.showCS(2);
        StartTest.waitFor(() -> shows("1") == 1 && shows("2") == 1);
        assertEquals(2, shows(null));
    }

    /**
     * Replaces MobAdManager.init so that the test only records that it was called.
     */
    @Implements(MobAdManager.class)
    public static class ShadowMobAdManager {
        static boolean inited;

        @Implementation
        protected void init(Context context, String appId, InitParams params) {
            inited = true;
        }
    }

    @Test
    @Config(instrumentedPackages = "com.oppo.mobad.api", shadows = ShadowMobAdManager.class)
    public void oppoMakerWithGameCenterInitsOppoBeforeTheShenqiChannel() throws Exception {
        // The maker set to OPPO and an installed game center package together make start call
        // MobAdManager.init, yet the channel stays empty.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "OPPO");
        PackageInfo gameCenter = new PackageInfo();
        gameCenter.packageName = "com.nearme.gamecenter";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gameCenter);
        StartTest.start(null);
        assertTrue(ShadowMobAdManager.inited);
        assertEquals("", ChannelConfig.channel);
    }
}
