/*
 * Mutable state for invitation screens: one league invite, round-robin and head-to-head invite
 * lists, league lists, the user's leagues, round-robin leagues, a count, a message and an error.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;

import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite;
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague;

import java.io.IOException;
import java.util.List;

public final class LeagueInvitationState {
    public LeagueInviteVO invite;
    public List<RoundRobinLeagueInvite> invitations;
    public List<HeadToHeadInviteVO> headToHeadInvites;
    public List<LeagueVO> leagues;
    public MyLeaguesVO myLeagues;
    public List<RoundRobinLeague> roundRobinLeagues;
    public int count;
    public String message;
    public IOException error;

    /**
     * Sets every field except message, which stays null until assigned directly.
     */
    public LeagueInvitationState(LeagueInviteVO invite, List<RoundRobinLeagueInvite> invitations, List<HeadToHeadInviteVO> headToHeadInvites, List<LeagueVO> leagues, MyLeaguesVO myLeagues, List<RoundRobinLeague> roundRobinLeagues, int count, IOException error) {
        this.invite = invite;
        this.invitations = invitations;
        this.headToHeadInvites = headToHeadInvites;
        this.leagues = leagues;
        this.myLeagues = myLeagues;
        this.roundRobinLeagues = roundRobinLeagues;
        this.count = count;
        this.error = error;
    }

    /**
     * Leaves every reference field null and count 0, for callers that fill the fields one by one.
     */
    public LeagueInvitationState() {
    }
}
