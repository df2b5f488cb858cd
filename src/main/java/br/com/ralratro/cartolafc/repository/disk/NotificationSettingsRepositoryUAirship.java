/*
 * Contract for publishing the user's notification choices, given as a list of setting sections;
 * the method may throw Jackson's JsonProcessingException.
 */
package br.com.ralratro.cartolafc.repository.disk;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

public interface NotificationSettingsRepositoryUAirship {
    void saveMyNotificationSettings(@NonNull List<SectionNotificationSettingsVO> sectionNotificationSettingsList) throws JsonProcessingException;
}
