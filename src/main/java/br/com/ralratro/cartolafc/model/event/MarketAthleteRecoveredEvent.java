/*
 * Carries two doubles, a safe price and a team price, set once by the constructor and exposed only
 * through getters.
 */
package br.com.ralratro.cartolafc.model.event;

public class MarketAthleteRecoveredEvent {

    private double safePrice;
    private double teamPrice;

    public MarketAthleteRecoveredEvent(double safePrice, double teamPrice) {
        this.safePrice = safePrice;
        this.teamPrice = teamPrice;
    }

    public double getSafePrice() {
        return safePrice;
    }

    public double getTeamPrice() {
        return teamPrice;
    }
}
