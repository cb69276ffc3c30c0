package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

/** Stand-in for the Meizu game center's pay listener. */
public interface MzPayListener {
    void onPayResult(int code, Bundle info, String errorMsg);
}
