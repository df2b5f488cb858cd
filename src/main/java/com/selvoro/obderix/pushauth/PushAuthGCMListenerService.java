/*
 * Stores the "message" entry of each incoming push as the API authentication token.
 */
package com.selvoro.obderix.pushauth;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

public class PushAuthGCMListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String authToken = data.getString("message");
        PushAuthToken.setAPIAuthenticationToken(this, authToken);
    }
}
