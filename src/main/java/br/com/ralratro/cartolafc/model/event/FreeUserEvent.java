/*
 * Event object carrying an ArrayList of SectionNotificationSettingsVO; it has the same shape as
 * ProUserEvent, so only the event type tells them apart.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;

import java.util.ArrayList;

public class FreeUserEvent {
    private ArrayList<SectionNotificationSettingsVO> sectionList;

    public FreeUserEvent(ArrayList<SectionNotificationSettingsVO> sectionList) {
        this.sectionList = sectionList;
    }

    public ArrayList<SectionNotificationSettingsVO> getSectionList() {
        return sectionList;
    }
}
