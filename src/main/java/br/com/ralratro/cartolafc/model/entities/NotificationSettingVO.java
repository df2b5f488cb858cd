/*
 * Pairs an UrbanSettings value with a checked flag, forming one toggle row of the notification
 * settings that SectionNotificationSettingsVO groups into sections. Getters and setters give plain
 * mutable access.
 */
package br.com.ralratro.cartolafc.model.entities;

import br.com.ralratro.cartolafc.common.UrbanSettings;

import java.io.Serializable;

/**
 * Java serialization of this object also needs the UrbanSettings value to be serializable;
 * otherwise writing it fails with NotSerializableException.
 */
public class NotificationSettingVO implements Serializable
{

    private UrbanSettings urbanSettings;
    private boolean checked;


    public NotificationSettingVO(UrbanSettings urbanSettings, boolean checked) {
        this.urbanSettings = urbanSettings;
        this.checked = checked;
    }

    /**
     * Leaves urbanSettings null and checked false until the setters are called.
     */
    public NotificationSettingVO() {
    }

    public UrbanSettings getUrbanSettings() {
        return urbanSettings;
    }

    public void setUrbanSettings(UrbanSettings urbanSettings) {
        this.urbanSettings = urbanSettings;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
