/*
 * Pairs a team info entity with the head-to-head details that describe its status, storing both as
 * given.
 */
package app.market;

import app.team.HeadToHeadDetails;
import app.team.TeamInfoEntity;

import org.jetbrains.annotations.NotNull;

public final class MarketEntry {
    @NotNull
    public final TeamInfoEntity market;
    @NotNull
    public final HeadToHeadDetails status;

    public MarketEntry( TeamInfoEntity market,  HeadToHeadDetails status) {
        super();
        this.market = market;
        this.status = status;
    }

}
