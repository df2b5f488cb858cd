/*
 * Immutable event object carrying only the current round number, set by its single constructor.
 */
package br.com.ralratro.cartolafc.model.event;

public class MarketUnderMaintenanceFromParentEvent {
    private int currentRound;

    public MarketUnderMaintenanceFromParentEvent(int currentRound) {
        this.currentRound = currentRound;
    }

    public int getCurrentRound() {
        return currentRound;
    }

}
