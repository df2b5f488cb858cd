/*
 * Immutable pair of int limits, free and pro, with value equality over both fields, a matching
 * hash and a readable text form.
 */
package app.competitions.model;

import org.jetbrains.annotations.NotNull;

public final class CompetitionsLimits {
    public final int free;
    public final int pro;

    public CompetitionsLimits(int free, int pro) {
        this.free = free;
        this.pro = pro;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CompetitionsLimits) {
                CompetitionsLimits other = (CompetitionsLimits)o;
                if (this.free != other.free) {
                    return false;
                } else {
                    return this.pro == other.pro;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines both fields so that equal objects hash alike; for example free 2 and pro 5 give
        // 2 * 31 + 5 = 67.
        return this.free * 31 + this.pro;
    }

    @Override
    @NotNull
    public final String toString() {
        return new StringBuilder("CompetitionsLimits(free=").append(this.free).append(", pro=").append(this.pro).append(")").toString();
    }
}
