/*
 * Creates SettingsNotificationRepositoryDiskImpl objects tied to a Context; getInstance_ never
 * reuses one, and init_ resolves preferencesLoader from context_ during construction.
 */
package br.com.ralratro.cartolafc.repository.disk;

import android.content.Context;

import br.com.ralratro.cartolafc.common.PreferencesLoader_;

public final class SettingsNotificationRepositoryDiskImpl_ extends SettingsNotificationRepositoryDiskImpl {
    private Context context_;

    private SettingsNotificationRepositoryDiskImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SettingsNotificationRepositoryDiskImpl_ getInstance_(Context context) {
        return new SettingsNotificationRepositoryDiskImpl_(context);
    }

    private void init_() {
        preferencesLoader = PreferencesLoader_.getInstance_(context_);
    }

    /**
     * Resolves a new preferencesLoader for the new context, so this object stops using the old
     * one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
