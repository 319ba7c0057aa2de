package app.auth.client;

import app.api.ClientApi;

/**
 * The sign-in API's client.
 */
public class SignInApiClient implements ClientApi.ApiClient {
}
