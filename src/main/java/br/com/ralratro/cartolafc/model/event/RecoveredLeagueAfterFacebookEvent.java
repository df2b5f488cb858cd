/*
 * Holds league details, a list of teams and an origin int, all set together by the single
 * constructor and read back unchanged. No setters exist, so the three values stay as built, and
 * the list is the same reference the constructor received.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

public class RecoveredLeagueAfterFacebookEvent {

    private LeagueDetailsVO leagueDetailsVO;
    private List<TeamVO> facebookList;
    private int origin;

    public RecoveredLeagueAfterFacebookEvent(final LeagueDetailsVO leagueDetailsVO, final List<TeamVO> facebookList, final int origin) {
        this.leagueDetailsVO = leagueDetailsVO;
        this.facebookList = facebookList;
        this.origin = origin;
    }

    public LeagueDetailsVO getLeagueDetailsVO() {
        return leagueDetailsVO;
    }

    public List<TeamVO> getFacebookList() {
        return facebookList;
    }

    public int getOrigin() {
        return origin;
    }
}
