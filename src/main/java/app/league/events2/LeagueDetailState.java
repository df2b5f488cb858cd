/*
 * Mutable holder for a league's standard details and its round-robin detail, either of which may
 * stay null.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

public final class LeagueDetailState {

    public LeagueDetailsVO details;
    public RoundRobinLeagueDetail roundRobinDetail;

}
