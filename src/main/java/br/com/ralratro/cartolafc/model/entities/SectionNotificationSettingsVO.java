/*
 * Describes one block of notification toggles: a tag saying which audience the block belongs to,
 * plus its NotificationSettingVO rows. The tag holds one of the FREE, PRO or ALL constants, and
 * isPro checks it against the PRO value.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

public class SectionNotificationSettingsVO implements Serializable
{


    /**
     * The tag values. Only PRO is tested here; any other value, FREE, ALL or out of range, makes
     * isPro false.
     */
    public static final int FREE = 0;
    public static final int PRO = 1;
    public static final int ALL = 2;

    private int tag;

    private List<NotificationSettingVO> notificationSettingVOs;


    public SectionNotificationSettingsVO(int tag, List<NotificationSettingVO> notificationSettingVOs)
    {
        this.tag = tag;
        this.notificationSettingVOs = notificationSettingVOs;
    }

    public SectionNotificationSettingsVO() {
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<NotificationSettingVO> getNotificationSettingVOs() {
        return notificationSettingVOs;
    }

    public void setNotificationSettingVOs(List<NotificationSettingVO> notificationSettingVOs) {
        this.notificationSettingVOs = notificationSettingVOs;
    }

    @JsonIgnore
    public boolean isPro()
    {
        // The literal 1 equals PRO, so a tag of 0 or 2 returns false.
        return getTag() == 1;
    }
}
