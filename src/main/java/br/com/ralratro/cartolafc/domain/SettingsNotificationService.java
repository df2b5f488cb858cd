/*
 * Declares notification-settings operations: recovering the settings, updating tags from a list or
 * a flag, setting user data, and removing the device.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.UrbanVO;

import java.util.List;

public interface SettingsNotificationService
{
    void recoverNotificationsSettings();

    void updateTagsNotification( List<UrbanVO> list );

    void updateTagsNotification( boolean selected );

    void updateUserId(String userId);

    void updateTagsUser(String slug);

    void removeDeviceFromUrban();
}
