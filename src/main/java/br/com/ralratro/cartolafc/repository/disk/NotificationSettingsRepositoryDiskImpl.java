/*
 * Keeps the notification settings as a single string in the preference store through Preferences_.
 * A save overwrites the stored value, a read returns it, and clearing removes the key.
 */
package br.com.ralratro.cartolafc.repository.disk;

import br.com.ralratro.cartolafc.repository.Preferences_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EBean
public class NotificationSettingsRepositoryDiskImpl implements NotificationSettingsRepositoryDisk {

    /**
     * Set by the subclass's init_ before use; a plain instance of this class leaves it null.
     */
    @Pref
    Preferences_ preferences;

    @Override
    public String getNotificationSettings() {
        return preferences.notificationSettings().get();
    }

    @Override
    public void saveMyNotificationSettings(String sectionNotificationSettingsListJson) {
        preferences.notificationSettings().put(sectionNotificationSettingsListJson);
    }

    @Override
    public void clearMyNotificationSettings() {
        preferences.notificationSettings().remove();
    }
}
