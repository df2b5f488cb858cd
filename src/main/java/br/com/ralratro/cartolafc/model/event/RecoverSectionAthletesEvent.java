/*
 * Holds a list of section athlete entries and a count of athletes to be sold, both final and fixed
 * at construction.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;

import java.util.List;

public class RecoverSectionAthletesEvent {

    private final List<SectionAthleteVO> sectionAthleteVO;
    /**
     * Stored as given; nothing here checks it against the size of the list.
     */
    private final int totalAthleteToBeSold;

    public RecoverSectionAthletesEvent(final List<SectionAthleteVO> sectionAthleteVO, final int totalAthleteToBeSold) {
        this.sectionAthleteVO = sectionAthleteVO;
        this.totalAthleteToBeSold = totalAthleteToBeSold;
    }

    public List<SectionAthleteVO> getSectionAthleteVO() {
        return sectionAthleteVO;
    }

    public int getTotalAthleteToBeSold() {
        return totalAthleteToBeSold;
    }
}
