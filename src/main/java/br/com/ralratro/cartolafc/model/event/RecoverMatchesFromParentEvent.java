/*
 * Holds match data in one of three shapes, picked by the constructor: matches with a team, matches
 * alone, or a list of match info. Each constructor sets only its own fields, so the others stay
 * null and their getters return null.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import java.util.List;

public class RecoverMatchesFromParentEvent {

    private MatchesVO matchesVO;
    private MyTeamVO myTeamVO;

    private List<MatchInfoVO> matchInfoList;

    public RecoverMatchesFromParentEvent(final MatchesVO matchesVO, final MyTeamVO myTeamVO) {
        this.matchesVO = matchesVO;
        this.myTeamVO = myTeamVO;
    }

    public RecoverMatchesFromParentEvent(final List<MatchInfoVO> matchInfoList) {
        this.matchInfoList = matchInfoList;
    }

    /**
     * Leaves myTeamVO null, unlike the two-argument form, so getMyTeamVO returns null for events
     * built this way.
     */
    public RecoverMatchesFromParentEvent(final MatchesVO matchesVO) {
        this.matchesVO = matchesVO;
    }

    public MatchesVO getMatchesVO() {
        return matchesVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public List<MatchInfoVO> getMatchInfoList() {
        return matchInfoList;
    }
}
