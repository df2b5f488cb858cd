/*
 * Mutable state for inviting or joining leagues: the invite and its own IOException, search
 * results, round-robin invitations, the user's leagues and round-robin leagues, and a separate
 * IOException for the league lists. The two error fields keep the invite failure apart from the
 * league-list failure.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueSearch;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;

import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;

import java.io.IOException;
import java.util.List;

public final class LeagueInviteState {
    public LeagueInviteVO invite;
    public IOException inviteError;
    public List<LeagueSearch> searchResults;
    public List<RoundRobinLeagueInvite> invitations;
    public MyLeaguesVO myLeagues;
    public List<RoundRobinLeague> roundRobinLeagues;
    public IOException leaguesError;
}
