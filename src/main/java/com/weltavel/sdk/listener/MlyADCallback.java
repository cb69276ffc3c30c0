/*
 * An ad outcome callback: success and failure each carry a code string, and onClick reports a tap
 * with no data.
 */
package com.weltavel.sdk.listener;

public interface MlyADCallback {
    void onSuccess(String code);

    void onFail(String code);

    void onClick();
}
