/*
 * A callback with two outcomes: onSuccess carries a result string and onFail a message string.
 */
package com.weltavel.sdk.listener;

public interface MSDKCallback {
    void onSuccess(String result);

    void onFail(String message);
}
