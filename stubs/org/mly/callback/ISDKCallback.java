package org.mly.callback;

import java.util.HashMap;

/** Stand-in for the pay SDK's callback. */
public interface ISDKCallback {
    void onSuccess(int code, HashMap ret);

    void onProgress(int code, String status, String process);

    void onFail(int code, int ret, String msg);
}
