/*
 * Stores the user's notification settings as a JSON list of sections on disk and reports them on
 * the service bus. recoverNotificationSettings parses the stored JSON, falls back to a built-in
 * default list, and posts the result. saveNotificationSettings writes the list to disk as JSON and
 * also to a second repository that takes the objects themselves. checkIfUserIsPro re-posts a list
 * as a pro or a free event, and the three @Background methods run off the caller's thread through
 * the subclass that overrides them.
 */
package br.com.ralratro.cartolafc.domain;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.common.UrbanSettings;
import br.com.ralratro.cartolafc.model.entities.NotificationSettingVO;
import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;
import br.com.ralratro.cartolafc.model.event.FreeUserEvent;
import br.com.ralratro.cartolafc.model.event.ProUserEvent;
import br.com.ralratro.cartolafc.model.event.SectionListNotificationSettingsEvent;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryUAirship;
import br.com.ralratro.cartolafc.repository.disk.NotificationSettingsRepositoryUAirshipImpl;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class NotificationSettingsServiceImpl implements NotificationSettingsService {

    @Bean
    BusImpl bus;

    @Bean(NotificationSettingsRepositoryDiskImpl.class)
    NotificationSettingsRepositoryDisk notificationSettingsRepositoryDisk;

    /**
     * Second settings store, which receives the section objects rather than their JSON.
     */
    @Bean(NotificationSettingsRepositoryUAirshipImpl.class)
    NotificationSettingsRepositoryUAirship notificationSettingsRepositoryUAirship;

    @Background
    @Override
    public void recoverNotificationSettings() {
        String jsonSettings = notificationSettingsRepositoryDisk.getNotificationSettings();
        ArrayList<SectionNotificationSettingsVO> sectionList;
        // Null or empty stored data is treated as nothing saved yet, so the defaults are used.
        if (jsonSettings == null || jsonSettings.isEmpty()) {
            sectionList = getDefaultNotificationSettings();

        } else {
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                // The cast relies on Jackson building an ArrayList for a List target by default.
                sectionList = (ArrayList<SectionNotificationSettingsVO>) objectMapper.readValue(jsonSettings, new TypeReference<List<SectionNotificationSettingsVO>>() {
                });
            } catch (Exception e) {
                // Any parse failure, for example from corrupt JSON, also falls back to the
                // defaults, so a list is still posted.
                sectionList = getDefaultNotificationSettings();
            }
        }
        bus.getService().post(new SectionListNotificationSettingsEvent(sectionList));
    }

    @Background
    @Override
    public void saveNotificationSettings(List<SectionNotificationSettingsVO> sectionNotificationSettingsList) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // Serialization runs before either write, so when it fails neither store is touched
            // and the error is only logged.
            String sectionNotificationSettingsListJson = objectMapper.writeValueAsString(sectionNotificationSettingsList);
            notificationSettingsRepositoryDisk.saveMyNotificationSettings(sectionNotificationSettingsListJson);
            notificationSettingsRepositoryUAirship.saveMyNotificationSettings(sectionNotificationSettingsList);
        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
        }
    }

    @Background
    @Override
    public void checkIfUserIsPro(boolean isPro, ArrayList<SectionNotificationSettingsVO> list) {
        // The same list is passed through unchanged in both events.
        if (isPro) {
            bus.getService().post(new ProUserEvent(list));
        } else {
            bus.getService().post(new FreeUserEvent(list));
        }
    }

    @Override
    public ArrayList<SectionNotificationSettingsVO> getDefaultNotificationSettings() {
        ArrayList<SectionNotificationSettingsVO> sectionList = new ArrayList<>();

        sectionList.add(new SectionNotificationSettingsVO(0, getFreeSection()));
        sectionList.add(new SectionNotificationSettingsVO(1, getProSection()));
        sectionList.add(new SectionNotificationSettingsVO(2, getDefaultSection()));

        return sectionList;
    }

    @NonNull
    private ArrayList<NotificationSettingVO> getFreeSection() {
        ArrayList<NotificationSettingVO> notificationSettingList = new ArrayList<>();
        notificationSettingList.add(new NotificationSettingVO(UrbanSettings.MARKET, true));
        notificationSettingList.add(new NotificationSettingVO(UrbanSettings.LEAGUE_INVITES, true));
        notificationSettingList.add(new NotificationSettingVO(UrbanSettings.TIPS, true));
        return notificationSettingList;
    }

    @NonNull
    private ArrayList<NotificationSettingVO> getProSection() {
        ArrayList<NotificationSettingVO> notificationSettingList = new ArrayList<>();
        // The pro-section items start switched off, while every free-section item starts on.
        notificationSettingList.add(new NotificationSettingVO(UrbanSettings.UNLIKELY_ATHLETES, false));
        notificationSettingList.add(new NotificationSettingVO(UrbanSettings.KNOCKOUT_LEAGUE, false));
        return notificationSettingList;
    }

    @NonNull
    private ArrayList<NotificationSettingVO> getDefaultSection() {
        ArrayList<NotificationSettingVO> notificationSettingList = new ArrayList<>();
        // This section holds only ENABLE_NOTIFICATIONS, which is on by default.
        notificationSettingList.add(new NotificationSettingVO(UrbanSettings.ENABLE_NOTIFICATIONS, true));
        return notificationSettingList;
    }

}
