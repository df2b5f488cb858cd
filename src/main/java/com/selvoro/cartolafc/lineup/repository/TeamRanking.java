/*
 * Immutable value of three ints (id, month, position) whose equals, hashCode and toString each use
 * all three fields in that order. For example, TeamRanking(1, 2, 3) prints as TeamRanking(id=1,
 * month=2, position=3).
 */
package com.selvoro.cartolafc.lineup.repository;

import org.jetbrains.annotations.NotNull;

public final class TeamRanking {
    public final int id;
    public final int month;
    public final int position;

    public TeamRanking(int id, int month, int position) {
        this.id = id;
        this.month = month;
        this.position = position;
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("TeamRanking(id=").append(this.id)
                .append(", month=").append(this.month).append(", position=").append(this.position).append(")").toString();
    }

    @Override
    public boolean equals(Object it) {
        if (this == it) return true;
        if (!(it instanceof TeamRanking)) return false;
        TeamRanking other = (TeamRanking) it;
        if (this.id != other.id) return false;
        if (this.month != other.month) return false;
        return this.position == other.position;
    }

    @Override
    public int hashCode() {
        // Example: id 1, month 2, position 3 gives (1*31 + 2)*31 + 3 = 33*31 + 3 = 1026; the int
        // arithmetic may overflow and wrap, which is harmless for hashing.
        int result = this.id;
        result = result * 31 + this.month;
        result = result * 31 + this.position;
        return result;
    }
}
