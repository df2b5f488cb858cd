/*
 * Immutable value that pairs an athlete id with a round id, with equality and hashing over both
 * fields.
 */
package com.selvoro.cartolafc.home.talbedor.repository;

import org.jetbrains.annotations.NotNull;

public final class ChosenAce {
    public final int athleteId;
    public final int roundId;

    public ChosenAce(int athleteId, int roundId) {
        this.athleteId = athleteId;
        this.roundId = roundId;
    }

    @Override
    @NotNull
    public String toString() {
        return "ChosenAce(athleteId=" + this.athleteId + ", roundId=" + this.roundId + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so athleteId 5 and roundId 3 hash to 5 * 31 +
        // 3 = 158.
        return Integer.hashCode(this.athleteId) * 31 + Integer.hashCode(this.roundId);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise both fields must match, and null or any
        // other type is unequal.
        if (this != other) {
            if (other instanceof ChosenAce) {
                ChosenAce that = (ChosenAce)other;
                if (this.athleteId == that.athleteId && this.roundId == that.roundId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
