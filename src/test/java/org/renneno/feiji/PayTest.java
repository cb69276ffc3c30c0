/*
 * Robolectric tests for feiji's pay entry point. A shadow replaces the native toPay and records
 * each delivered index, SDK.setExtraValue picks the pay type before start, and dialogs and toasts
 * are read through Robolectric shadows. Paying is switched on with MzGameCenterPlatform.setPaying
 * or SDK.setPaying and switched off after each test.
 */
package org.renneno.feiji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;

import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mly.SDK;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Buying, exit, toasts and the Meizu callbacks, as the native game and Meizu call feiji. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PayTest.ShadowFeiji.class)
public class PayTest {

    /** What reached the native game. */
    @Implements(feiji.class)
    public static class ShadowFeiji extends ShadowActivity {
        /**
         * Static, so start clears it before each test.
         */
        static final List<Integer> delivered = new ArrayList<>();

        @Implementation
        protected static void toPay(int index) {
            delivered.add(index);
        }
    }

    private feiji start(int typeValue) throws Exception {
        ShadowFeiji.delivered.clear();
        // Set before start so the activity starts with that type; type 1 runs the dialog flow and
        // type 2 the SDK flow.
        SDK.setExtraValue(typeValue);
        return StartTest.start(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog payDialog(int index) {
        // The dialog appears through the main looper, so the looper is idled before the latest
        // dialog is read.
        feiji.pay(index);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        // Click handlers run on the main looper, so it is idled after the click.
        dialog.getButton(button).performClick();
        idle();
    }

    @After
    public void unpaid() {
        // Both paying flags are static, so they are reset before the next test.
        MzGameCenterPlatform.setPaying(false);
        SDK.setPaying(false);
    }

    @Test
    public void dailyAndLevelGiftsAreDeliveredAtOnce() throws Exception {
        start(1);
        // Indexes 100 and 111 are delivered at once, without a dialog.
        feiji.pay(100);
        feiji.pay(111);
        idle();
        assertEquals(Arrays.asList(100, 111), ShadowFeiji.delivered);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void buyingThroughMeizuDeliversOnlyWhenPaid() throws Exception {
        start(1);
        AlertDialog dialog = payDialog(103);
        // The dialog shows the item in its title and the price 1.00 in its message.
        assertEquals("购买购买1000金币", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.00元"));
        // With paying off, confirming shows a failure toast and delivers nothing.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowFeiji.delivered.isEmpty());

        // With paying on, the same click shows a success toast and delivers 103.
        MzGameCenterPlatform.setPaying(true);
        click(payDialog(103), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(103), ShadowFeiji.delivered);
    }

    @Test
    public void meizuOrderIsSignedWithTheGameSecret() throws Exception {
        // generatePayInfo is private and static and takes a product ID, a name and a price in
        // hundredths, so "100" becomes the amount "1.0".
        Bundle order = ReflectionHelpers.callStaticMethod(feiji.class, "generatePayInfo",
                ClassParameter.from(String[].class, new String[]{"3", "购买1000金币", "100"}));
        // The signed text lists the fields by key in alphabetical order, joined with &, followed
        // by a colon and the game secret; the test rebuilds it from the order's own ID and time.
        String text = "app_id=YOUR_GAME_ID&cp_order_id=" + order.getString("orderId") + "&create_time="
                + order.getLong("createTime") + "&pay_type=0&product_body=&product_id=3&product_subject=购买1000金币"
                + "&total_price=1.0&user_info=购买1000金币:YOUR_GAME_SECRET";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // The sign must be this text's MD5 written as 32 lowercase hex digits, zero-padded.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), order.getString("sign"));
        assertEquals("1.0", order.getString("amount"));
        assertEquals("3", order.getString("productId"));
    }

    @Test
    public void unpaidOrCancelledGiftsFallBack() throws Exception {
        start(1);
        // The negative button on gift 110 delivers 9999 and the positive button on gift 109
        // delivers 9998, in place of the items.
        click(payDialog(110), DialogInterface.BUTTON_NEGATIVE);
        click(payDialog(109), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(9999, 9998), ShadowFeiji.delivered);
    }

    @Test
    public void otherTypesPayThroughThePaySdk() throws Exception {
        start(2);
        feiji.pay(104);
        feiji.pay(111);
        idle();
        // With paying off, neither 104 nor 111 is delivered; once SDK.setPaying(true) is called,
        // 104 is delivered without a dialog.
        assertTrue(ShadowFeiji.delivered.isEmpty());
        SDK.setPaying(true);
        feiji.pay(104);
        idle();
        assertEquals(Arrays.asList(104), ShadowFeiji.delivered);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitAsksFirstAndCancelStays() throws Exception {
        feiji activity = start(1);
        AlertDialog dialog = payDialog(999);
        // Index 999 opens the exit question, and its negative button carries the confirm label.
        assertEquals("是否确定退出？", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button cancels, so the activity keeps running.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showTxtToastsMissingGold() throws Exception {
        start(1);
        feiji.showTxt(7);
        // The toast text includes the index, here 7.
        assertEquals("金币不足,index:7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meizuCallbacksReachTheGame() throws Exception {
        // A waiting order queued before start makes start show the success toast.
        MzGameCenterPlatform.addWaitingOrder(new Bundle());
        feiji activity = start(1);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        payDialog(105);
        // Code 0 reports success and delivers the pending 105.
        activity.onPayResult(0, null, null);
        idle();
        payDialog(110);
        // A non-zero code shows the failure toast, and the pending gift 110 falls back to 9999.
        activity.onPayResult(1, null, "unpaid");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        activity.onLoginResult(0, null, null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // containsAll is used because other deliveries may also be in the list.
        assertTrue(ShadowFeiji.delivered.containsAll(Arrays.asList(105, 9999)));
    }
}
