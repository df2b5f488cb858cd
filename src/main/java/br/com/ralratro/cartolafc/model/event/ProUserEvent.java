/*
 * Event object carrying an ArrayList of SectionNotificationSettingsVO; it has the same shape as
 * FreeUserEvent, so only the event type tells them apart.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;

import java.util.ArrayList;

public class ProUserEvent {
    private ArrayList<SectionNotificationSettingsVO> sectionList;

    public ProUserEvent(ArrayList<SectionNotificationSettingsVO> sectionList) {
        this.sectionList = sectionList;
    }

    public ArrayList<SectionNotificationSettingsVO> getSectionList() {
        return sectionList;
    }
}
