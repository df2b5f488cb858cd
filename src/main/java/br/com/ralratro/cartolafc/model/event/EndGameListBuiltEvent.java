/*
 * Carries a list of end-game parent entries, plus an optional historic league list and a
 * keepAdapter flag. Four constructors cover each mix of these, and any argument left out keeps the
 * Java default.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;

import java.util.ArrayList;

public class EndGameListBuiltEvent {
    private ArrayList<EndGameParentVO> parentList;
    private ArrayList<HistoricLeagueVO> historicLeagueList;
    /**
     * Defaults to false; only the two constructors taking a boolean can set it, and no setter
     * exists.
     */
    private boolean keepAdapter;

    public EndGameListBuiltEvent(ArrayList<EndGameParentVO> parentList) {
        this.parentList = parentList;
    }

    public EndGameListBuiltEvent(ArrayList<EndGameParentVO> parentList, boolean keepAdapter) {
        this.parentList = parentList;
        this.keepAdapter = keepAdapter;
    }

    public EndGameListBuiltEvent(ArrayList<EndGameParentVO> parentList, ArrayList<HistoricLeagueVO> historicLeagueList) {
        this.parentList = parentList;
        this.historicLeagueList = historicLeagueList;
    }

    public EndGameListBuiltEvent(ArrayList<EndGameParentVO> parentList, ArrayList<HistoricLeagueVO> historicLeagueList, boolean keepAdapter) {
        this.parentList = parentList;
        this.historicLeagueList = historicLeagueList;
        this.keepAdapter = keepAdapter;
    }

    public ArrayList<EndGameParentVO> getParentList() {
        return parentList;
    }

    /**
     * Only the parent list can be swapped after construction; historicLeagueList and keepAdapter
     * stay as the constructor left them.
     */
    public void setParentList(ArrayList<EndGameParentVO> parentList) {
        this.parentList = parentList;
    }

    public boolean isKeepAdapter() {
        return keepAdapter;
    }

    public ArrayList<HistoricLeagueVO> getHistoricLeagueList() {
        return historicLeagueList;
    }
}
