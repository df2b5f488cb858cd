/*
 * Opens Airship notifications by first setting a CustomDeepLinkAction as the default action of the
 * "deep_link_action" registry entry, then handing the open to the base receiver.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;
import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.commons.CustomDeepLinkAction;

import com.urbanairship.AirshipReceiver;
import com.urbanairship.UAirship;

public class UrbanReceiverImpl extends AirshipReceiver {

    @Override
    protected boolean onNotificationOpened(@NonNull Context context, @NonNull NotificationInfo notificationInfo) {
        CustomDeepLinkAction action = new CustomDeepLinkAction();
        // The entry's default is set on every open, before super is called.
        UAirship.shared().getActionRegistry().getEntry("deep_link_action").setDefaultAction(action);
        return super.onNotificationOpened(context, notificationInfo);
    }
}
