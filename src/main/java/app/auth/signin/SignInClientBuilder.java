package app.auth.signin;

import app.api.ClientApi;
import app.auth.client.SignInApiClient;

/**
 * Builds the sign-in API's client from its options.
 */
public final class SignInClientBuilder extends ClientApi.ClientBuilder<SignInApiClient, DefaultSignInOptions> {
}
