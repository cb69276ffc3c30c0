/*
 * An outcome callback for text answers: HttpClient delivers either the response body or the
 * exception here.
 */
package com.weltavel.sdk.listener;

public interface ResultListener {
    void onResult(String result);

    void onError(Exception e);
}
