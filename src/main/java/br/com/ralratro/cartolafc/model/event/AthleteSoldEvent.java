/*
 * Carries an athlete list with safe and team prices, the same three values AllAthletesSoldEvent
 * holds; here the fields are not final, but with no setters declared they keep what the
 * constructor set.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

public class AthleteSoldEvent {

    private List<AthleteVO> athleteVOList;

    private double safePrice;

    private double teamPrice;

    public AthleteSoldEvent(final List<AthleteVO> athleteVOList, final double safePrice, final double teamPrice) {
        this.athleteVOList = athleteVOList;
        this.safePrice = safePrice;
        this.teamPrice = teamPrice;
    }

    public List<AthleteVO> getAthleteVOList() {
        return athleteVOList;
    }

    public double getSafePrice() {
        return safePrice;
    }

    public double getTeamPrice() {
        return teamPrice;
    }
}
