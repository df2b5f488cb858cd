/*
 * Keeps the notification settings string in the typed notificationsById preference;
 * recoverNotificationSettings reads back the same preference saveNotificationSettings writes.
 */
package br.com.ralratro.cartolafc.repository.disk;

import br.com.ralratro.cartolafc.common.PreferencesLoader;

public class SettingsNotificationRepositoryDiskImpl implements SettingsNotificationRepositoryDisk {

    /**
     * Must be set, as SettingsNotificationRepositoryDiskImpl_ does, before either method runs.
     */
    PreferencesLoader preferencesLoader;

    @Override
    public String recoverNotificationSettings() {
        return preferencesLoader.getPreferences().notificationsById().get();
    }

    @Override
    public void saveNotificationSettings(String value) {
        preferencesLoader.getPreferences().notificationsById().put(value);
    }
}
