/*
 * Holds a lineup round number and the Portuguese empty-state message built from it.
 */
package lineup.viewmodel;

import org.jetbrains.annotations.NotNull;

public final class EmptyStateViewModel {
    public final int round;

    @NotNull
    public final String message;

    public EmptyStateViewModel(int round) {
        this.round = round;
        // Derived once from round; round 5 gives text ending in rodada 5.
        this.message = "Nenhuma escalação foi feita na rodada " + round;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EmptyStateViewModel)) {
            return false;
        } else {
            EmptyStateViewModel that = (EmptyStateViewModel)other;
            // Comparing round alone suffices because the final message always follows from it;
            // hashCode returns round to match.
            return this.round == that.round;
        }
    }

    public int hashCode() {
        return this.round;
    }

    @NotNull
    public String toString() {
        return "EmptyStateViewModel(round=" + this.round + ")";
    }


}
