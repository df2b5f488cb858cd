/*
 * Whenever the instance ID is refreshed, starts the registration service so that a new device
 * token is fetched.
 */
package com.selvoro.obderix.pushauth;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class PushAuthInstanceIdListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, PushAuthGcmRegistrationService.class);
        startService(intent);
    }
}
