/*
 * Contract for loading, saving and building default notification settings grouped in sections, and
 * for routing a settings list according to whether the user is pro.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;

import java.util.ArrayList;
import java.util.List;

public interface NotificationSettingsService {

    void recoverNotificationSettings();

    void saveNotificationSettings(List<SectionNotificationSettingsVO> sectionNotificationSettingsList);

    void checkIfUserIsPro(boolean isUser, ArrayList<SectionNotificationSettingsVO> list);

    ArrayList<SectionNotificationSettingsVO> getDefaultNotificationSettings();
}
