/*
 * Contract for reading, saving and clearing the notification settings, which are held as one
 * string.
 */
package br.com.ralratro.cartolafc.repository.disk;

public interface NotificationSettingsRepositoryDisk {
    String getNotificationSettings();

    void saveMyNotificationSettings(String sectionNotificationSettingsListJson);

    void clearMyNotificationSettings();
}
