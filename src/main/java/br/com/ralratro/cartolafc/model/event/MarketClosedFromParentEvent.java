/*
 * Immutable event object carrying the current round number, fixed at construction and exposed by
 * one getter.
 */
package br.com.ralratro.cartolafc.model.event;

public class MarketClosedFromParentEvent {
    private int currentRound;

    public MarketClosedFromParentEvent(int currentRound) {
        this.currentRound = currentRound;
    }

    public int getCurrentRound() {
        return currentRound;
    }
}
