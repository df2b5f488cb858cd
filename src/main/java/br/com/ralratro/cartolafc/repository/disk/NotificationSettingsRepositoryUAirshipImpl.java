/*
 * Turns the user's notification choices into a set of tags and sends it to the UAirship named user
 * under the tag group "notificacoes". saveMyNotificationSettings first rebuilds tagsToAdd from
 * every checked setting, then sets that group to the set and applies the edit. The NamedUser comes
 * from UAirship.shared() on first use and is reused afterwards, so UAirship must already be set up
 * when the first save runs.
 */
package br.com.ralratro.cartolafc.repository.disk;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.NotificationSettingVO;
import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.urbanairship.UAirship;
import com.urbanairship.push.NamedUser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.EBean;

@EBean
public class NotificationSettingsRepositoryUAirshipImpl implements NotificationSettingsRepositoryUAirship {

    /**
     * Refilled on every save; being a HashSet, two checked settings with the same tag send it only
     * once.
     */
    private Set<String> tagsToAdd = new HashSet<>();
    private NamedUser namedUser;

    @Override
    public void saveMyNotificationSettings(@NonNull List<SectionNotificationSettingsVO> sectionNotificationSettingsList) throws JsonProcessingException {
        extractTags(sectionNotificationSettingsList);
        // setTags gives the group exactly this set, so settings that are now unchecked lose their
        // tags, and an empty list sends an empty set.
        getNamedUser().editTagGroups().setTags("notificacoes", tagsToAdd).apply();
    }

    private NamedUser getNamedUser() {
        if (namedUser == null) {
            namedUser = UAirship.shared().getNamedUser();
        }
        return namedUser;
    }

    private void extractTags(List<SectionNotificationSettingsVO> sectionNotificationSettingsList) {
        // Only the currently checked settings must be sent, so drop tags from earlier saves
        tagsToAdd.clear();
        // A null or empty list leaves the set empty, and sections whose setting list is null or
        // empty are skipped.
        if (sectionNotificationSettingsList != null && !sectionNotificationSettingsList.isEmpty()) {
            for (SectionNotificationSettingsVO sectionNotificationSettingsVO : sectionNotificationSettingsList) {
                List<NotificationSettingVO> notificationSettingVOList = sectionNotificationSettingsVO.getNotificationSettingVOs();
                if (notificationSettingVOList != null && !notificationSettingVOList.isEmpty()) {
                    for (NotificationSettingVO notificationSettingVO : notificationSettingVOList) {
                        if (notificationSettingVO.isChecked()) {
                            // getUrbanSettings is read without a null check, so every checked
                            // setting needs one.
                            tagsToAdd.add(notificationSettingVO.getUrbanSettings().getTag());
                        }
                    }
                }
            }
        }
    }
}
