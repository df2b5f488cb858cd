/*
 * Declares reading and writing of notification settings as one string.
 */
package br.com.ralratro.cartolafc.repository.disk;

public interface SettingsNotificationRepositoryDisk {

    String recoverNotificationSettings();

    void saveNotificationSettings(String value);
}
