/*
 * Delivers leagues grouped into parent sections plus a reactivation flag. The list is stored by
 * reference and can be replaced through the setter after construction.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.ParentLeagueVO;

import java.util.ArrayList;

/**
 * Evento com a lista de ligas separada por secoes
 */
public class SectionListLeaguesEvent {

    private ArrayList<ParentLeagueVO> parentLeagueList;
    /**
     * False when the one-argument constructor is used, because Java defaults boolean fields to
     * false.
     */
    private boolean isReactivated;

    public SectionListLeaguesEvent(final ArrayList<ParentLeagueVO> parentLeagueList) {
        this.parentLeagueList = parentLeagueList;

    }

    public SectionListLeaguesEvent(final ArrayList<ParentLeagueVO> parentLeagueList, boolean isReactivated) {
        this.parentLeagueList = parentLeagueList;
        this.isReactivated = isReactivated;

    }

    public boolean isReactivated() {
        return isReactivated;
    }

    public ArrayList<ParentLeagueVO> getParentLeagueList() {
        return parentLeagueList;
    }

    /**
     * Replaces only the stored reference; the list passed in is kept as given, not copied.
     */
    public void setParentLeagueList(ArrayList<ParentLeagueVO> parentLeagueList) {
        this.parentLeagueList = parentLeagueList;
    }
}
