/*
 * Provides sign-in options that carry no per-instance data, with DEFAULT as the shared instance.
 * After the type check, equals only compares null with null through EqualityUtil, so its result
 * never depends on the instances compared. hashCode hashes a constant array, so every instance
 * returns the same hash.
 */
package app.auth.signin;

import androidx.annotation.RecentlyNonNull;

import app.api.ClientApi;
import app.common.EqualityUtil;

import java.util.Arrays;
import java.util.Objects;

public final class DefaultSignInOptions implements ClientApi.ClientOptions {
    @RecentlyNonNull
    public static final DefaultSignInOptions DEFAULT = new DefaultSignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultSignInOptions)) {
            return false;
        }
        Objects.requireNonNull(obj);
        return EqualityUtil.equal(null, null) &&
                EqualityUtil.equal(null, null) &&
                EqualityUtil.equal(null, null) &&
                EqualityUtil.equal(null, null) &&
                EqualityUtil.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                null,
                null,
                null
        });
    }
}
