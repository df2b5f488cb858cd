package com.selvoro.obderix.pushauth;

import android.content.Context;

/**
 * Where the push authentication token is kept between runs.
 */
interface PushAuthTokenStorage {
    String getAuthToken(Context context);

    void setAuthToken(Context context, String authToken);

    void resetAuthToken(Context context);
}
