/*
 * Mutable holder for a round-robin league detail and its team list, both null until assigned by
 * callers.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

import java.util.List;

public final class RoundRobinDetailTeams {

    public RoundRobinLeagueDetail detail;
    public List<TeamVO> teams;

}
