/*
 * Each constant carries a push tag from UrbanVO and a string resource id, read through getTag and
 * getDescriptionId. values() returns them in the order they are declared here, from MARKET to
 * ENABLE_NOTIFICATIONS.
 */
package br.com.ralratro.cartolafc.common;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.UrbanVO;

/**
 * The notification settings the user can switch: each with the push tag it subscribes to and the
 * text that describes it.
 */
public enum UrbanSettings {
    MARKET(UrbanVO.TAG_MARKET, R.string.view_settings_notification_text_view_market),
    LEAGUE_INVITES(UrbanVO.TAG_LEAGUE_INVITES, R.string.view_settings_notification_text_view_league_invites),
    TIPS(UrbanVO.TAG_TIPS, R.string.view_settings_notification_text_view_tips),
    UNLIKELY_ATHLETES(UrbanVO.TAG_UNLIKELY_ATHLETES, R.string.view_settings_notification_text_view_unlikely_athletes),
    /**
     * The constant's name and its tag's name differ here, so code that looks a setting up by tag
     * must use TAG_KNOCKOUT_INCOMPLETE.
     */
    KNOCKOUT_LEAGUE(UrbanVO.TAG_KNOCKOUT_INCOMPLETE, R.string.view_settings_notification_text_view_knockout_incomplete),
    ENABLE_NOTIFICATIONS(UrbanVO.TAG_RECEIVER, R.string.view_settings_notification_text_view_receiver);

    private final String tag;
    /**
     * A string resource id, not text; it must be resolved through a Context before it is shown.
     */
    private final int descriptionId;

    UrbanSettings(String tag, int descriptionId) {
        this.tag = tag;
        this.descriptionId = descriptionId;
    }

    public String getTag() {
        return tag;
    }

    public int getDescriptionId() {
        return descriptionId;
    }
}
