/*
 * Contract for turning a LeagueDetail into the header state shown for a league;
 * DefaultLeagueHeaderMapper implements it.
 */
package app.league.header;

import com.selvoro.cartolafc.league.detail.classic.view.header.LeagueHeaderState;
import com.selvoro.cartolafc.league.myleagues.repository.model.LeagueDetail;

import org.jetbrains.annotations.NotNull;

public interface LeagueHeaderMapper2 {
    @NotNull
    LeagueHeaderState toHeaderModel(@NotNull LeagueDetail leagueDetail);
}
