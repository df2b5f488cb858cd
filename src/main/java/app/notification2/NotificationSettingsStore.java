/*
 * Reports whether the app's notifications are enabled by querying a NotificationManagerCompat
 * created once from the constructor's context.
 */
package app.notification2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.selvoro.cartolafc.notification.settings.controller.NotificationEnabledProvider;

import org.jetbrains.annotations.NotNull;

public final class NotificationSettingsStore implements NotificationEnabledProvider {
    @NotNull
    public final NotificationManagerCompat preferences;

    public NotificationSettingsStore(@NotNull Context context) {
        this.preferences = NotificationManagerCompat.from(context);
    }

    @Override
    public boolean isEnabled() {
        // The system is asked on every call, so a change made in system settings shows up on the
        // next check.
        return this.preferences.areNotificationsEnabled();
    }
}
