/*
 * Delivers recovered team details with an origin code and, optionally, the matches. The two
 * constructors differ only in whether matches are supplied. The team can be replaced later through
 * setMyTeamVO.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

/**
 * Evento que indica o sucesso na recuperacao dos detalhes de um time,
 * com as partidas quando informadas.
 *
 */
public class TeamDetailsRecoveredEvent {

    private MyTeamVO myTeamVO;
    /**
     * Passed through unchanged; the meaning of each code comes from whoever builds the event.
     */
    private int origin;
    /**
     * Null when the two-argument constructor is used.
     */
    private MatchesVO matchesVO;

    public TeamDetailsRecoveredEvent(final MyTeamVO myTeamVO, int origin) {
        this.myTeamVO = myTeamVO;
        this.origin = origin;
    }

    /**
     * Matches sit between the team and the origin in this argument order.
     */
    public TeamDetailsRecoveredEvent(final MyTeamVO myTeamVO, MatchesVO matchesVO, int origin) {
        this.myTeamVO = myTeamVO;
        this.matchesVO = matchesVO;
        this.origin = origin;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public int getOrigin() {
        return origin;
    }

    public MatchesVO getMatchesVO() {
        return matchesVO;
    }

    public void setMyTeamVO(MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
    }
}
