/*
 * Immutable value pairing a tornezo id with an option id. Two instances are equal when both ids
 * match, and hashCode combines the same two ids.
 */
package tornezo.model;

import org.jetbrains.annotations.NotNull;

public final class SelectedOpenOption {
    public final int tornezoId;
    public final int optionId;

    public SelectedOpenOption(final int tornezoId, final int optionId) {
        this.tornezoId = tornezoId;
        this.optionId = optionId;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectedOpenOption)) return false;
        final SelectedOpenOption that = (SelectedOpenOption) obj;

        return tornezoId == that.tornezoId && optionId == that.optionId;
    }

    @Override
    public int hashCode() {
        // For tornezoId 1 and optionId 2 the hash is 1*31+2 = 33.
        int result = tornezoId;
        result = 31 * result + optionId;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "SelectedOpenOption(tornezoId=" + tornezoId + ", optionId=" + optionId + ")";
    }
}
