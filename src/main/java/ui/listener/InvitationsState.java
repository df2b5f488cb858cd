/*
 * Immutable item carrying an invitation count, with its identity fixed at 1. Every instance
 * reports the same id through Identifiable, so two instances differ only in quantity.
 */
package ui.listener;

import app.diff.Identifiable;

import org.jetbrains.annotations.NotNull;

public final class InvitationsState implements  Identifiable {

    public final int id;
    public final int quantity;

    public InvitationsState(int quantity) {
        // The id is constant rather than passed in, so only one such item can exist under a given
        // identity.
        this.id = 1;
        this.quantity = quantity;
    }

    @Override
    public int getId() {
        return this.id;
    }

    /**
     * With id always 1, the hash is 31 + quantity, so a quantity of 4 gives 35.
     */
    public int hashCode() {
        return (this.id * 31) + this.quantity;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvitationsState)) {
            return false;
        }
        InvitationsState invitationsState = (InvitationsState) other;
        if (this.id != invitationsState.id) {
            return false;
        }
        return this.quantity == invitationsState.quantity;
    }

    @NotNull
    public String toString() {
        return "InvitationsViewModel(id=" + this.id + ", quantity=" + this.quantity + ')';
    }
}
