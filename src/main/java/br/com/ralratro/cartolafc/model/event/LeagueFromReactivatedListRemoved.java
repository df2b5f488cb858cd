/*
 * Immutable event object holding a parent position and a child position, both fixed at
 * construction with no setters.
 */
package br.com.ralratro.cartolafc.model.event;

/**
 * Posição do item removido da lista de ligas a reativar
 */
public class LeagueFromReactivatedListRemoved {
    private int parentPosition;
    private int childPosition;

    /**
     * Takes the parent position first; swapping the arguments would silently swap what the two
     * getters return.
     */
    public LeagueFromReactivatedListRemoved(int parentPosition, int childPosition) {
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }
}
