/*
 * Keeps each user's notification choices as UrbanVO lists in one JSON map on disk, keyed by the
 * UAirship named-user id, and mirrors the checked choices as tags in the "notificacoes" tag group
 * of that named user. Reading the settings either finds the list saved under the current id or
 * builds defaults from elravex.isPro(), then posts a RecoverNotificationSettingsEvent. Updating
 * saves the list, applies or removes tags according to the TYPE_RECEIVER entry, and posts an
 * UpdatedNotificationSettingsEvent. Every read and write goes through the same disk JSON string,
 * and writes reload the whole map so entries stored under other ids are kept.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.UrbanVO;
import br.com.ralratro.cartolafc.model.event.RecoverNotificationSettingsEvent;
import br.com.ralratro.cartolafc.model.event.UpdatedNotificationSettingsEvent;
import br.com.ralratro.cartolafc.repository.disk.SettingsNotificationRepositoryDisk;

import com.fasterxml.jackson.core.type.TypeReference;
import com.urbanairship.UAirship;
import com.urbanairship.push.NamedUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Responsável pelo gerenciamento das tags dos usuários.
 */
public class SettingsNotificationServiceImpl extends BaseServiceImpl implements SettingsNotificationService {

    /**
     * Only isPro() is read from it; it decides whether the Pro-only defaults start checked.
     */
    Elravex elravex;

    /**
     * Holds a single JSON string shaped as a map from named-user id to settings list;
     * readNotificationSettings and writeNotificationSettings both parse that same string.
     */
    SettingsNotificationRepositoryDisk settingsNotificationRepositoryDisk;

    @Override
    public void recoverNotificationsSettings() {
        String json = settingsNotificationRepositoryDisk.recoverNotificationSettings();
        UAirship instance = UAirship.shared();
        NamedUser pushManager = instance.getNamedUser();
        // Without a named user, saved JSON, an entry for this id, or a clean parse, control falls
        // through to the defaults below.
        if(pushManager != null) {
            if (json != null && !json.isEmpty()) {
                try {
                    List<UrbanVO> urbanVOList = readNotificationSettings(pushManager.getId(), json);
                    if(urbanVOList != null) {
                        // The event carries the saved list together with its TYPE_RECEIVER flag,
                        // and the return skips the default path.
                        bus.getService().post(new RecoverNotificationSettingsEvent(urbanVOList, enableReceiverNotification(urbanVOList)));
                        return;
                    }
                } catch (IOException e) {
                    // A parse failure is printed and the defaults are used instead.
                    e.printStackTrace();
                }
            }
        }

        // These defaults are posted but not written to disk here, so a later read still finds no
        // saved entry.
        List<UrbanVO> urbanVOList = buildNotificationDefault(elravex.isPro());
        bus.getService().post(new RecoverNotificationSettingsEvent(urbanVOList, enableReceiverNotification(urbanVOList)));
    }

    @Override
    public void updateTagsNotification(List<UrbanVO> urbanVOList) {
        // Computed before the named-user check, so the posted event reflects the given list even
        // when no named user exists.
        boolean enableReceiverNotification = enableReceiverNotification(urbanVOList);
        UAirship instance = UAirship.shared();
        NamedUser namedUser = instance.getNamedUser();
        if(namedUser != null) {
            // The list is saved before tagging, so later recoveries return it even if applying the
            // tags has no effect.
            writeNotificationSettings(namedUser.getId(), urbanVOList);
            // With the master switch on, setTags replaces the group with the tags of the checked
            // entries; with it off, those same tags are removed. For example, if receiver is off
            // and only market is checked, only "mercado" is removed.
            if (enableReceiverNotification) {
                namedUser.editTagGroups()
                        .setTags("notificacoes", extractNotificationTags(urbanVOList))
                        .apply();
            } else
                namedUser.editTagGroups()
                        .removeTags("notificacoes", extractNotificationTags(urbanVOList))
                        .apply();
        }
        // Posted whether or not a named user was present.
        bus.getService().post(new UpdatedNotificationSettingsEvent(enableReceiverNotification));
    }

    @Override
    public void updateUserId(String userId) {
        UAirship instance = UAirship.shared();
        NamedUser pushManager = instance.getNamedUser();
        // An empty id is ignored, so the current named-user id stays as it is.
        if(pushManager != null && !userId.isEmpty())
            pushManager.setId(userId);
    }

    @Override
    public void updateTagsUser(String userId) {
        UAirship airship = UAirship.shared();
        NamedUser namedUser = airship.getNamedUser();
        if(namedUser != null){
            // setTag leaves "elravex_usuario" holding the single tag userId.
            namedUser.editTagGroups().setTag("elravex_usuario", userId).apply();
        }
    }

    /**
     * Re-applies the saved tags for the current id, or seeds and saves the defaults for isPro.
     * Unlike the list overload, it always calls setTags and never checks TYPE_RECEIVER.
     */
    @Override
    public void updateTagsNotification(boolean isPro) {
        UAirship instance = UAirship.shared();
        NamedUser namedUser = instance.getNamedUser();
        List<UrbanVO> urbanVOList = new ArrayList<>();
        if(namedUser != null) {
            String json = settingsNotificationRepositoryDisk.recoverNotificationSettings();
            if (json != null && !json.isEmpty()) {
                try {
                    // This returns null when the map has no entry for this id, and the null check
                    // below handles that case.
                    urbanVOList = readNotificationSettings(namedUser.getId(), json);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A missing list and an empty saved list both lead to the defaults.
            if(urbanVOList != null && !urbanVOList.isEmpty()) {
                namedUser.editTagGroups().setTags("notificacoes", extractNotificationTags(urbanVOList)).apply();
            } else {
                List<UrbanVO> urbanDefault = buildNotificationDefault(isPro);
                // The defaults are saved under the current id so later recoveries find them.
                writeNotificationSettings(namedUser.getId(), urbanDefault);
                namedUser.editTagGroups().setTags("notificacoes", extractNotificationTags(urbanDefault)).apply();
            }
        }
    }

    @Override
    public void removeDeviceFromUrban() {
        UAirship instance = UAirship.shared();
        NamedUser namedUser = instance.getNamedUser();
        if(namedUser != null) {
            // Clears the id only when one is set.
            if (namedUser.getId() != null)
                namedUser.setId(null);
        }
    }

    /**
     * Parses the whole map and returns only the entry for key, which is null when the key is
     * absent; an IOException reaches the caller.
     */
    private List<UrbanVO> readNotificationSettings(String key, String json) throws IOException {
        HashMap<String, List<UrbanVO>> urbanVOs = OBJECT_MAPPER.readValue(json, new TypeReference<HashMap<String, List<UrbanVO>>>() {});
        return urbanVOs.get(key);
    }

    /**
     * A read-modify-write of the disk map: entries for other keys survive and only key is
     * replaced. An IOException while parsing or serializing is printed, and nothing is saved.
     */
    private void writeNotificationSettings(String key, List<UrbanVO> values) {
        try {
            HashMap<String, List<UrbanVO>> hashMap = new HashMap<>();
            String json = settingsNotificationRepositoryDisk.recoverNotificationSettings();
            if (json != null && !json.isEmpty())
                hashMap = OBJECT_MAPPER.readValue(json, new TypeReference<HashMap<String, List<UrbanVO>>>() {});
            hashMap.put(key, values);
            settingsNotificationRepositoryDisk.saveNotificationSettings(OBJECT_MAPPER.writeValueAsString(hashMap));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds 13 entries: 6 that are always checked and 7 whose checked state follows isPro.
     */
    private List<UrbanVO> buildNotificationDefault(boolean isPro) {
        List<UrbanVO> settings = new ArrayList<>();

        // Enabled for every user
        settings.add(new UrbanVO(UrbanVO.TYPE_RECEIVER, true));
        settings.add(new UrbanVO(UrbanVO.TYPE_HINT_FREE, true));
        settings.add(new UrbanVO(UrbanVO.TYPE_MARKET, true));
        settings.add(new UrbanVO(UrbanVO.TYPE_LEAGUE_INVITES, true));
        settings.add(new UrbanVO(UrbanVO.TYPE_TIPS, true));
        settings.add(new UrbanVO(UrbanVO.TYPE_NEWS, true));

        // Enabled only for Pro users
        settings.add(new UrbanVO(UrbanVO.TYPE_HINT_PRO, isPro));
        settings.add(new UrbanVO(UrbanVO.TYPE_UNLIKELY_ATHLETES, isPro));
        settings.add(new UrbanVO(UrbanVO.TYPE_KNOCKOUT_INCOMPLETE, isPro));
        settings.add(new UrbanVO(UrbanVO.TYPE_GOALS_TEAM, isPro));
        settings.add(new UrbanVO(UrbanVO.TYPE_CARD_YELLOW_TEAM, isPro));
        settings.add(new UrbanVO(UrbanVO.TYPE_CARD_RED_TEAM, isPro));
        settings.add(new UrbanVO(UrbanVO.TYPE_DEFEND_PENALTY, isPro));

        return settings;
    }

    /**
     * The result is a set, so types that share a tag add it once. Types without their own case,
     * including TYPE_RECEIVER, TYPE_HINT_FREE and TYPE_HINT_PRO from the defaults, all add
     * "notificacoes_ativadas".
     */
    private Set<String> extractNotificationTags(List<UrbanVO> urbanVOList) {
        // With the non-Pro defaults this yields {notificacoes_ativadas, mercado, convites,
        // dicas_redacao, noticias_elravex}. TYPE_RECEIVER and TYPE_HINT_FREE both map to
        // notificacoes_ativadas, and it is stored once.
        Set<String> tags = new HashSet<>();
        for(UrbanVO urbanVO : urbanVOList) {
            if (urbanVO.getChecked())
                tags.add(extractTagByType(urbanVO.getType()));
        }
        return tags;
    }

    // TYPE_RECEIVER is the master switch for receiving notifications
    private boolean enableReceiverNotification(List<UrbanVO> urbanVOList) {
        // A list with no TYPE_RECEIVER entry, including an empty list, counts as enabled. Only the
        // first TYPE_RECEIVER entry is read.
        boolean result = true;
        for(UrbanVO urbanVO : urbanVOList)
            if(urbanVO.getType() == UrbanVO.TYPE_RECEIVER) {
                result = urbanVO.getChecked();
                break;
            }
        return result;
    }

    /**
     * Unchecked types never reach this switch, and any type without a case here falls into the
     * shared default tag.
     */
    private String extractTagByType(int type) {
        switch (type) {
            case UrbanVO.TYPE_MARKET:
                return "mercado";
            case UrbanVO.TYPE_LEAGUE_INVITES:
                return "convites";
            case UrbanVO.TYPE_TIPS:
                return "dicas_redacao";
            case UrbanVO.TYPE_UNLIKELY_ATHLETES:
                return "atletas_improvaveis";
            case UrbanVO.TYPE_KNOCKOUT_INCOMPLETE:
                return "matamata_incompleto";
            case UrbanVO.TYPE_NEWS:
                return "noticias_elravex";
            case UrbanVO.TYPE_GOALS_TEAM:
                return "scout_gol";
            case UrbanVO.TYPE_CARD_YELLOW_TEAM:
                return "scout_cartao_amarelo";
            case UrbanVO.TYPE_DEFEND_PENALTY:
                return "scout_defesa_penalti";
            case UrbanVO.TYPE_CARD_RED_TEAM:
                return "scout_cartao_vermelho";
            default:
                return "notificacoes_ativadas";
        }
    }

}
