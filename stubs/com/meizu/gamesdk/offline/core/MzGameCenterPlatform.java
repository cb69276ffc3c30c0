package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meizu.gamesdk.model.callback.MzPayListener;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/**
 * Stand-in for the Meizu game center (billing is not rebuilt here): a payment answers unpaid, and no order
 * waits, unless a test's own call says otherwise.
 */
public final class MzGameCenterPlatform {
    private static boolean paying = false;
    private static final List<Bundle> waitingOrders = new ArrayList<Bundle>();

    public static void init(Context context, String appId, String appKey) {
    }

    public static void singlePay(Activity activity, final Bundle order, final MzPayListener listener) {
        final boolean paid = paying;
        StandIn.later(() -> listener.onPayResult(paid ? 0 : 1, order, paid ? null : "unpaid"));
    }

    /** Confirms the orders that wait: each paid one reaches the listener. */
    public static void orderQueryConfirm(Activity activity, MzPayListener listener) {
        for (Bundle order : waitingOrders) {
            listener.onPayResult(0, order, null);
        }
        waitingOrders.clear();
    }

    /** For tests only. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    /** For tests only: a paid order that waits to be confirmed. */
    public static void addWaitingOrder(Bundle order) {
        waitingOrders.add(order);
    }
}
