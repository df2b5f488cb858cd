/*
 * Holds league details, a searched team list, a selected team list and an origin, all set by one
 * constructor, with no setters afterwards.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class RecoveredLeagueAfterSearchEvent {

    private LeagueDetailsVO leagueDetailsVO;
    private List<TeamVO> searchedList;
    private List<TeamVO> selectedList;
    private int origin;

    /**
     * The searched list comes before the selected list; both are List<TeamVO>, so swapped
     * arguments still compile and mix the two up.
     */
    public RecoveredLeagueAfterSearchEvent(final LeagueDetailsVO leagueDetailsVO, final List<TeamVO> searchedList,
            final List<TeamVO> selectedList, final int origin) {
        this.leagueDetailsVO = leagueDetailsVO;
        this.searchedList = searchedList;
        this.selectedList = selectedList;
        this.origin = origin;
    }

    public LeagueDetailsVO getLeagueDetailsVO() {
        return leagueDetailsVO;
    }

    public List<TeamVO> getSelectedList() {
        return selectedList;
    }

    public List<TeamVO> getSearchedList() {
        return searchedList;
    }

    public int getOrigin() {
        return origin;
    }
}
