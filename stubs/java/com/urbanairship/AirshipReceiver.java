// Stand-in for Airship's AirshipReceiver (Airship is not served). On an opened notification it calls
// onNotificationOpened; when that reports the open handled (true), Airship runs none of the push's actions
// (push.NotificationOpenedReceiver runs them once, after every receiver).
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";

    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";

    /** The open broadcast's result once a receiver has handled the open itself. */
    public static final int RESULT_OPEN_HANDLED = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        UAirship.setApplicationContext(context);
        if (!ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        Bundle bundle = intent.getBundleExtra(EXTRA_PUSH_MESSAGE_BUNDLE);
        NotificationInfo info = new NotificationInfo(new PushMessage(bundle == null ? new Bundle() : bundle));
        if (onNotificationOpened(context, info) && isOrderedBroadcast()) {
            setResultCode(RESULT_OPEN_HANDLED);
        }
    }

    /** Returns true when the app has handled the open itself. */
    protected boolean onNotificationOpened(Context context, NotificationInfo notificationInfo) {
        return false;
    }

    public static class NotificationInfo {

        private final PushMessage message;

        public NotificationInfo(PushMessage message) {
            this.message = message;
        }

        public PushMessage getMessage() {
            return message;
        }
    }
}
