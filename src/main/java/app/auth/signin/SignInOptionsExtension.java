/*
 * Marker interface adding no members to ClientApi.ApiClient.
 */
package app.auth.signin;

import app.api.ClientApi;

public interface SignInOptionsExtension extends ClientApi.ApiClient {
}
