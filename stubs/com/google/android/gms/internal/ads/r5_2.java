// Stands in for the ads SDK's ad loader interface of an app-open ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import m4.hc;
import m4.nf;

public interface r5_2 {
    /** Sets the ad configuration. */
    void p1(nf config) throws RemoteException;

    /** Sets the load callback. */
    void b4(hc callback) throws RemoteException;

    /** Loads an ad for the request. */
    void V2(Object request) throws RemoteException;
}
