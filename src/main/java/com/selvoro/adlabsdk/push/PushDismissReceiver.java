/*
 * Logs a dismiss event when an SDK notification is swiped away. It uses the campaign, segment and
 * push identifiers and receipt date that savePushData stored. The dismiss intent carries no
 * extras, so these values always describe the most recently posted push.
 */
package com.selvoro.adlabsdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvoro.adlabsdk.AdLabSDK;
import com.selvoro.adlabsdk.event.EventAttrs;
import com.selvoro.adlabsdk.event.EventType;
import com.selvoro.adlabsdk.sharedpref.UserPushDataPreferences;

import java.util.HashMap;

public class PushDismissReceiver extends BroadcastReceiver {

    public static String ACTION = "NOTIFICATION_DISMISS";
    public static String TAG = "[PushDismissReceiver]";

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();

        if (action != null && action.equals(ACTION)) {
            // The application context is used for both the preferences and the SDK instance.
            Context appContext = context.getApplicationContext();

            final UserPushDataPreferences userPushDataPreferences = new UserPushDataPreferences(appContext);

            AdLabSDK adLabSDK = AdLabSDK.getInstance(appContext, false, null);
            adLabSDK.logEvent(EventType.dismiss, new HashMap<String, Object>() {
                {
                    put(EventAttrs.campaignUuid.getValue(), userPushDataPreferences.campaign_uuid());
                    put(EventAttrs.segmentUuid.getValue(), userPushDataPreferences.segment_uuid());
                    put(EventAttrs.pushUuid.getValue(), userPushDataPreferences.push_uuid());
                    put(EventAttrs.pushReceiptDate.getValue(), userPushDataPreferences.push_receipt_date());
                }
            });
        }
    }
}
