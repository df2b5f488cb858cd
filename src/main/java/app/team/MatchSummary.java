/*
 * Immutable holder for one match between two squads, with each side's odds and the rank, round and
 * season numbers as given.
 */
package app.team;

import org.jetbrains.annotations.NotNull;

/**
 * Match summary between two squads
 */
public final class MatchSummary {

    @NotNull
    public final Squad homeTeam;
    @NotNull
    public final Squad awayTeam;
    /**
     * The odds are boxed and unchecked, so either may be null and readers must test before
     * unboxing.
     */
    public final Double homeOdds;
    public final Double awayOdds;
    public final int rank;
    public final int round;
    public final int seasonId;

    public MatchSummary(
            @NotNull Squad homeTeam,
            @NotNull Squad awayTeam,
            Double homeOdds,
            Double awayOdds,
            int rank,
            int round,
            int seasonId
    ) {
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.homeOdds = homeOdds;
        this.awayOdds = awayOdds;
        this.rank = rank;
        this.round = round;
        this.seasonId = seasonId;
    }
}
