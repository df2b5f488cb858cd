/*
 * Carries a list of HistoricLeagueVO, an optional list of name strings and an empty-state flag.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;

import java.util.List;

public class RecoverHistoricLeagueEvent {

    private List<String> historicLeagueNameList;

    private List<HistoricLeagueVO> historicLeagueList;

    /**
     * Passed in by the caller, not derived from the lists, so it can disagree with their contents.
     */
    private boolean isEmptyState;

    /**
     * Leaves historicLeagueNameList null.
     */
    public RecoverHistoricLeagueEvent(List<HistoricLeagueVO> historicLeagueList, boolean isEmptyState) {
        this.historicLeagueList = historicLeagueList;
        this.isEmptyState = isEmptyState;
    }

    /**
     * Nothing here keeps the name list and the league list the same length or order.
     */
    public RecoverHistoricLeagueEvent(List<String> historicLeagueNameList, List<HistoricLeagueVO> historicLeagueList, boolean isEmptyState) {
        this.historicLeagueNameList = historicLeagueNameList;
        this.historicLeagueList = historicLeagueList;
        this.isEmptyState = isEmptyState;
    }

    public List<String> getHistoricLeagueNameList() {
        return historicLeagueNameList;
    }

    public List<HistoricLeagueVO> getHistoricLeagueList() {
        return historicLeagueList;
    }

    public boolean isEmptyState() {
        return isEmptyState;
    }
}
