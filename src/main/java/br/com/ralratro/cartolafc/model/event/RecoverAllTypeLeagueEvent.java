/*
 * Event object carrying a list of league-type strings, set at construction and replaceable by the
 * setter, which overwrites the stored reference.
 */
package br.com.ralratro.cartolafc.model.event;

import java.util.List;

public class RecoverAllTypeLeagueEvent {
    private List<String>  typeLeagueList;

    public RecoverAllTypeLeagueEvent(List<String> typeLeagueList) {
        this.typeLeagueList = typeLeagueList;
    }

    public List<String> getTypeLeagueList() {
        return typeLeagueList;
    }

    public void setTypeLeagueList(List<String> typeLeagueList) {
        this.typeLeagueList = typeLeagueList;
    }
}
