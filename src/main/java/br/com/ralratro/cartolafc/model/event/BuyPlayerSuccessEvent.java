/*
 * Immutable carrier for an athlete purchase result: an athlete list, a remaining-positions text,
 * team price, safe value, an int position and a finish flag, all fixed by the single constructor
 * and read through getters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import java.util.List;

public class BuyPlayerSuccessEvent {

    private final List<AthleteVO> athleteList;

    /**
     * A String, not a count; the event does no parsing or checking of it.
     */
    private final String remainingPositions;

    private final double teamPrice;

    private final double safeValue;

    /**
     * Plain int with no range check, so negative or out-of-bounds values pass through unchanged.
     */
    private final int position;

    /**
     * Read through isFinishPurchase, which follows the JavaBean naming for boolean getters.
     */
    private final boolean finishPurchase;

    public BuyPlayerSuccessEvent(final List<AthleteVO> athleteList, final String remainingPositions, final double teamPrice, final double safeValue, final int position, final boolean finishPurchase) {
        this.athleteList = athleteList;
        this.remainingPositions = remainingPositions;
        this.teamPrice = teamPrice;
        this.safeValue = safeValue;
        this.position = position;
        this.finishPurchase = finishPurchase;
    }

    public List<AthleteVO> getAthleteList() {
        return athleteList;
    }

    public String getRemainingPositions() {
        return remainingPositions;
    }

    public double getTeamPrice() {
        return teamPrice;
    }

    public double getSafeValue() {
        return safeValue;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFinishPurchase() {
        return finishPurchase;
    }
}
