/*
 * Mutable holder for a round-robin league detail and two team lists, teams and otherTeams, null
 * until assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeagueDetail;

import java.util.List;

public final class RoundRobinTeamsState {

    public RoundRobinLeagueDetail detail;
    public List<TeamVO> teams;
    public List<TeamVO> otherTeams;

}
