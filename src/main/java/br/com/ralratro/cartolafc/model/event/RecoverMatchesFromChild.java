/*
 * Carries a MatchesVO and a MyTeamVO from the constructor, plus a team price set separately.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class RecoverMatchesFromChild {

    private MatchesVO matchesVO;
    private MyTeamVO myTeamVO;
    /**
     * Not taken by the constructor, so it reads 0.0 until setTeamPrice is called.
     */
    private double teamPrice;

    public RecoverMatchesFromChild(MatchesVO matchesVO, MyTeamVO myTeamVO) {
        this.matchesVO = matchesVO;
        this.myTeamVO = myTeamVO;
    }

    public MatchesVO getMatchesVO() {
        return matchesVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public void setTeamPrice(double teamPrice) {
        this.teamPrice = teamPrice;
    }
}
