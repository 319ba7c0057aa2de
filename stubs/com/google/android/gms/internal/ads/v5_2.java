// Stands in for the ads SDK's proxy that wraps a remote binder as the app-event listener.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class v5_2 implements w5_2 {
    private final IBinder binder;

    public v5_2(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
