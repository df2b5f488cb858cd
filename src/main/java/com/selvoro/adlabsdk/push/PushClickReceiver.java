/*
 * Handles taps on SDK notifications. It logs a click event built from the push identifiers that
 * savePushData stored, then opens the push's deep link or, when there is none, a host-app action.
 * Intents with any other action are ignored and nothing is logged.
 */
package com.selvoro.adlabsdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selvoro.adlabsdk.AdLabSDK;
import com.selvoro.adlabsdk.event.EventAttrs;
import com.selvoro.adlabsdk.event.EventType;
import com.selvoro.adlabsdk.sharedpref.UserPushDataPreferences;

import java.util.HashMap;

public class PushClickReceiver extends BroadcastReceiver {

    public static String ACTION = "NOTIFICATION_CLICK";
    public static String TAG = "[PushClickReceiver]";

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();

        boolean isClick = action != null && action.equals(ACTION);
        if (isClick) {
            final UserPushDataPreferences userPushDataPreferences = new UserPushDataPreferences(context);

            AdLabSDK adLabSDK = AdLabSDK.getInstance(context, false, null);
            adLabSDK.logEvent(EventType.click, new HashMap<String, Object>() {
                {
                    put(EventAttrs.campaignUuid.getValue(), userPushDataPreferences.campaign_uuid());
                    put(EventAttrs.segmentUuid.getValue(), userPushDataPreferences.segment_uuid());
                    put(EventAttrs.pushUuid.getValue(), userPushDataPreferences.push_uuid());
                    put(EventAttrs.pushReceiptDate.getValue(), userPushDataPreferences.push_receipt_date());
                }
            });

            // Set by buildPendingIntentClick from the message's data field.
            String deepLinkData = intent.getStringExtra("adlabdata");

            Uri deepLinkURI = Uri.parse(deepLinkData);
            Intent targetIntent = new Intent();

            // A usable URI goes to any browsable handler. Otherwise the package-specific action is
            // sent, and the host app must declare an activity for it or startActivity throws
            // ActivityNotFoundException.
            if (deepLinkURI != null && !deepLinkURI.equals(Uri.EMPTY)) {
                targetIntent
                        .setAction("android.intent.action.VIEW")
                        .addCategory("android.intent.category.BROWSABLE")
                        .addCategory("android.intent.category.DEFAULT")
                        .setData(deepLinkURI);
            } else {
                targetIntent
                        .setAction(context.getPackageName() + ".ADLABSDK_NOTIFICATION_CLICK")
                        .addCategory("android.intent.category.DEFAULT");
            }

            // NEW_TASK is required because a receiver's context is not an activity; SINGLE_TOP
            // reuses the target if it is already on top.
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            context.startActivity(targetIntent);
        }
    }
}
