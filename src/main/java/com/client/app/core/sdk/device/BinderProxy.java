/*
 * Wraps a raw IBinder as an IInterface, and asBinder returns that same binder object.
 */
package com.client.app.core.sdk.device;

import android.os.IBinder;
import android.os.IInterface;

final class BinderProxy implements IInterface {

    private IBinder remote;

    public BinderProxy(IBinder service) {
        this.remote = service;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
