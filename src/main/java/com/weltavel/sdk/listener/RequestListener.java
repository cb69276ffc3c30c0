/*
 * An outcome callback whose result arrives as an untyped Object; the tests pass one to
 * ResponseDispatcher.
 */
package com.weltavel.sdk.listener;

public interface RequestListener {
    void onResult(Object result);

    void onError(Exception e);
}
