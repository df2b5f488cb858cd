/*
 * Event object carrying a MyTeamVO fixed at construction plus a team price that starts at 0.0 and
 * is only set through setTeamPrice.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

public class MyTeamRecoveredFromMarket {
    private MyTeamVO myTeamVO;
    private double teamPrice;

    public MyTeamRecoveredFromMarket(MyTeamVO myTeamVO) {
        this.myTeamVO = myTeamVO;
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
