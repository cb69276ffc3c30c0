package org.renneno.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.weltavel.sdk.sdkinit.MlySDK;
import com.weltavel.sdk.utils.ChannelConfig;
import com.weltavel.sdk.utils.Preferences;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mly.SDK;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.StatServer;

/** The start: MyApplication and feiji as Android runs them; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    public static feiji start(String imsi) throws Exception {
        StatServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
        // Robolectric's setup() takes the activity through create, start, post-create and resume
        // and makes it visible.
        return Robolectric.buildActivity(feiji.class).setup().get();
    }

    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void startsTheGameWithItsSdks() throws Exception {
        SDK.setExtraValue(2);
        // Cleared so that the wait below can only pass on a list this start has fetched.
        MlySDK.listDataBeans = null;
        feiji activity = start(null);
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        Cocos2dxGLSurfaceView view = Cocos2dxGLSurfaceView.getInstance();
        assertSame(view, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
        // Checks a 5-6-5 RGB colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer in the view's EGL config chooser.
        for (String[] size : new String[][]{{"mRedSize", "5"}, {"mGreenSize", "6"}, {"mBlueSize", "5"},
                {"mAlphaSize", "0"}, {"mDepthSize", "16"}, {"mStencilSize", "8"}}) {
            assertEquals(size[0], Integer.parseInt(size[1]), (int) ReflectionHelpers.<Integer>getField(chooser, size[0]));
        }
        assertEquals(2, feiji.getShowType());

        assertEquals("YOUR_MLY_APPKEY", Preferences.get(activity, "", null));
        // Needs both the fetched list and an init POST that came over TLS (the "https:" prefix)
        // carrying the app key in its form body.
        waitFor(() -> MlySDK.listDataBeans != null && StatServer.received.stream().anyMatch(
                r -> r.startsWith("https:/api/V3/init/player?") && r.contains("appkey=YOUR_MLY_APPKEY")));
        assertEquals(4, MlySDK.listDataBeans.size());
        assertEquals("", ChannelConfig.channel);
    }

    @Test
    public void imsiOutsideChinaPaysThroughMeizu() throws Exception {
        SDK.setExtraValue(2);
        // MCC 310 is a United States IMSI and is expected to switch the show type to 1.
        start("310260000000000");
        assertEquals(1, feiji.getShowType());
        // MCC 460 is China, so the show type is expected to stay 2.
        start("460001234567890");
        assertEquals(2, feiji.getShowType());
    }
}
