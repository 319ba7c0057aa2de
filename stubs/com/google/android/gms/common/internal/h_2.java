// Stands in for the SDK's precondition helper: f(obj, msg) fails on null with msg.
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class h_2 {
    public static <T> T f(T obj, Object message) {
        return Objects.requireNonNull(obj, String.valueOf(message));
    }
}
