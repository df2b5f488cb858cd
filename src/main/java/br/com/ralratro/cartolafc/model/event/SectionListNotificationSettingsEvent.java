/*
 * Carries one list of section notification settings, typed as the concrete ArrayList rather than
 * List, so senders must pass that class.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;

import java.util.ArrayList;

public class SectionListNotificationSettingsEvent {

    ArrayList<SectionNotificationSettingsVO> sectionNotificationSettingsVOs;

    public SectionListNotificationSettingsEvent(ArrayList<SectionNotificationSettingsVO> sectionNotificationSettingsVOs) {
        this.sectionNotificationSettingsVOs = sectionNotificationSettingsVOs;
    }

    /**
     * Leaves the list null until setSectionNotificationSettingsVOs is called; readers of the
     * getter must allow for that.
     */
    public SectionListNotificationSettingsEvent() {
    }

    public ArrayList<SectionNotificationSettingsVO> getSectionNotificationSettingsVOs() {
        return sectionNotificationSettingsVOs;
    }

    public void setSectionNotificationSettingsVOs(ArrayList<SectionNotificationSettingsVO> sectionNotificationSettingsVOs) {
        this.sectionNotificationSettingsVOs = sectionNotificationSettingsVOs;
    }
}
