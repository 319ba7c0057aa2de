/*
 * Exposes the sign-in client builder as API; the static block builds "profile" and "email" scopes
 * and discards them.
 */
package app.auth.signin;

import com.google.android.gms.common.api.Scope;

import app.api.ClientApi;
import app.auth.client.SignInApiClient;

public final class SignInConstants {

    public static final ClientApi.ClientBuilder<SignInApiClient, DefaultSignInOptions> API = new SignInClientBuilder();

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
