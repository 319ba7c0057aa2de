// Stands in for the sign-in SDK's Scope: a versioned scope name.
package com.google.android.gms.common.api;

public final class Scope {
    public final int version;
    public final String uri;

    public Scope(int version, String uri) {
        this.version = version;
        this.uri = uri;
    }
}
