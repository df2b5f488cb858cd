/*
 * Reports a successful team update with the athlete list and two prices. All are fixed at
 * construction and only readable afterwards.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

/**
 * Evento que indica que o time foi
 * atualizado com sucesso.
 *
 */
public class TeamUpdatedSuccessfully {

    private List<AthleteVO> athleteList;
    private double teamPrice;
    private double safePrice;

    /**
     * Takes teamPrice before safePrice. Both are double, so a call with the two swapped would
     * still compile.
     */
    public TeamUpdatedSuccessfully(final List<AthleteVO> athleteList, double teamPrice, double safePrice) {
        this.athleteList = athleteList;
        this.teamPrice = teamPrice;
        this.safePrice = safePrice;
    }

    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public double getSafePrice() {
        return safePrice;
    }
}
