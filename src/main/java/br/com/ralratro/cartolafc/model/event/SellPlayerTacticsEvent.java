package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;

import java.util.List;

/**
 * Evento que indica os jogadores que devem ser colocados a venda para
 * se ter uma escalacao valida.
 *
 */
public class SellPlayerTacticsEvent {

    private final List<SectionAthleteVO> sectionAthleteList;
    /**
     * Passed in separately, not computed from sectionAthleteList, so the caller must keep the two
     * consistent.
     */
    private final int totalAthleteToBeSold;

    /**
     * The list and the total are stored as given, with no check between them.
     */
    public SellPlayerTacticsEvent(final List<SectionAthleteVO> sectionAthleteList, int totalAthleteToBeSold) {
        this.sectionAthleteList = sectionAthleteList;
        this.totalAthleteToBeSold = totalAthleteToBeSold;
    }

    /**
     * The older market's sale of a section's athlete: the athletes still to sell. The section and
     * the mount button's mode it was given are read by no screen.
     */
    public SellPlayerTacticsEvent(int section, int totalAthleteToBeSold, int mountTeamStatus) {
        this(null, totalAthleteToBeSold);
    }

    public List<SectionAthleteVO> getSectionAthleteList() {
        return sectionAthleteList;
    }

    public int getTotalAthleteToBeSold() {
        return totalAthleteToBeSold;
    }
}
