// Stand-in for Airship's AirshipReceiver (Airship is not served). On an opened notification it calls
// onNotificationOpened; when that leaves the open to Airship (false), the push's actions run through
// the action registry with the push-opened situation.
package com.urbanairship;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.urbanairship.actions.Action;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionRegistry;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.PushMessage;

public class AirshipReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.push.OPENED";

    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";

    @Override
    public void onReceive(Context context, Intent intent) {
        UAirship.setApplicationContext(context);
        if (!ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        Bundle bundle = intent.getBundleExtra(EXTRA_PUSH_MESSAGE_BUNDLE);
        NotificationInfo info = new NotificationInfo(new PushMessage(bundle == null ? new Bundle() : bundle));
        if (onNotificationOpened(context, info)) {
            return;
        }
        ActionRegistry registry = UAirship.shared().getActionRegistry();
        for (String name : info.getMessage().getPushBundle().keySet()) {
            ActionRegistry.Entry entry = registry.getEntry(name);
            if (entry == null) {
                continue;
            }
            Action action = entry.getDefaultAction();
            ActionArguments arguments = new ActionArguments(Action.SITUATION_PUSH_OPENED,
                    new ActionValue(info.getMessage().getPushBundle().getString(name)));
            if (action.acceptsArguments(arguments)) {
                action.perform(arguments);
            }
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
