/*
 * Requests a GCM device token for the configured sender ID on a worker thread and stores it in
 * PushAuthToken.
 */
package com.selvoro.obderix.pushauth;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class PushAuthGcmRegistrationService extends IntentService {

    private String TAG = PushAuthGcmRegistrationService.class.getSimpleName();

    public PushAuthGcmRegistrationService() {
        super("ObdeRixGcmRegistrationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String gcmSenderID = PushAuthToken.getGCMSenderID();
        InstanceID instanceID = InstanceID.getInstance(this);

        // When no sender ID is configured, nothing is requested and the stored token is left
        // unchanged.
        if (!TextUtils.isEmpty(gcmSenderID)) {
            try {
                String deviceToken = instanceID.getToken(gcmSenderID, "GCM", null);
                PushAuthToken.setDeviceToken(deviceToken);
            } catch (IOException e) {
                // A failed request clears the stored token.
                PushAuthToken.setDeviceToken(null);
                e.printStackTrace();
            }
        }
    }
}
