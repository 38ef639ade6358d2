/*
 * Client callbacks for a finished sign-in result and for a lost connection.
 */
package auth.options;

import api.client.ApiClient;

import auth.signin.SignInResult;

public interface AuthCallbacks extends ApiClient {
    void onSignedIn(SignInResult signInResult);

    void onConnectionLost();
}
