/*
 * Carries a position id, a position number and a list of remaining position ints, all stored as
 * given.
 */
package br.com.ralratro.cartolafc.model.event;

import java.util.ArrayList;

public class MarketRemainingPositionsEvent {

    private int positionId;
    private int position;
    private ArrayList<Integer> remainingPositions;

    /**
     * Leaves both ints at 0 and the list null.
     */
    public MarketRemainingPositionsEvent() {
    }

    public MarketRemainingPositionsEvent(int positionId, int position, ArrayList<Integer> remainingPositions) {
        this.positionId = positionId;
        this.position = position;
        this.remainingPositions = remainingPositions;
    }

    public int getPositionId() {
        return positionId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the list passed to the constructor, not a copy, so changes made through it are
     * shared.
     */
    public ArrayList<Integer> getRemainingPositions() {
        return remainingPositions;
    }
}
