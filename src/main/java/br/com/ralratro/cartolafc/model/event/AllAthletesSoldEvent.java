/*
 * Immutable carrier for an athlete list and two prices, safePrice and teamPrice, fixed once by the
 * constructor and read back through getters; the list reference is kept as passed, so later
 * changes to that list elsewhere show through.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

public class AllAthletesSoldEvent {

    private final List<AthleteVO> athleteVOList;

    private final double safePrice;

    private final double teamPrice;

    public AllAthletesSoldEvent(final List<AthleteVO> athleteVOList, final double safePrice, final double teamPrice) {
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
