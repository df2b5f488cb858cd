/*
 * Immutable event object holding just the current round number, set once by the constructor.
 */
package br.com.ralratro.cartolafc.model.event;

public class MarketInUpdateFromParentEvent {

    private int currentRound;

    public MarketInUpdateFromParentEvent(int currentRound) {
        this.currentRound = currentRound;
    }

    public int getCurrentRound() {
        return currentRound;
    }

}
