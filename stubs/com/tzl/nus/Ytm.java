package com.tzl.nus;

import android.content.Context;

/** Stand-in for the Ytm ad SDK: plain. */
public final class Ytm {
    private static Ytm instance;

    public static synchronized Ytm getInstance(Context context, String appKey) {
        if (instance == null) {
            instance = new Ytm();
        }
        return instance;
    }

    public void s(Integer[] settings) {
    }

    public void c(int setting) {
    }
}
