/*
 * Immutable key wrapping a league id, with equality and hashing based on that id alone, so two
 * keys for the same league are interchangeable in maps and sets.
 */
package analytics6;

import org.jetbrains.annotations.NotNull;

public final class LeagueAnalyticsKey {
    public final int leagueId;

    public LeagueAnalyticsKey(final int p) {
        this.leagueId = p;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LeagueAnalyticsKey)) {
            return false;
        }
        final LeagueAnalyticsKey analyticsViewModel = (LeagueAnalyticsKey)o;
        return this.leagueId == analyticsViewModel.leagueId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so key 42 hashes to 42.
        return this.leagueId;
    }

    @NotNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("AnalyticsViewModel(leagueId=");
        sb.append(this.leagueId);
        sb.append(")");
        return sb.toString();
    }
}
