/*
 * Receives Urban Airship push callbacks; opening a notification always returns false, so this
 * receiver does not claim the open as handled.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;
import android.support.annotation.NonNull;

import com.urbanairship.AirshipReceiver;

public class UrbanAirshipReceiver extends AirshipReceiver {

    @Override
    protected boolean onNotificationOpened(@NonNull Context context, @NonNull NotificationInfo notificationInfo) {
        return false;
    }
}
