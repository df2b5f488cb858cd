package com.selvoro.globoidsdk.view;

import android.app.Activity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.selvoro.globoidsdk.R;

/**
 * The Google API client for Google sign-in: asks for the account's e-mail and an id token for the
 * sign-in server, whose Google client id the string obderix_google_server_client_id holds.
 */
class ObdeRixGoogleApiWrapper {
    private final GoogleApiClient client;

    ObdeRixGoogleApiWrapper(Activity activity) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(activity.getString(R.string.obderix_google_server_client_id))
                .build();
        client = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }

    GoogleApiClient getClient() {
        return client;
    }
}
