/*
 * Mutable holder for a league's details together with its list of invitations, both null until
 * assigned.
 */
package app.league.events2;

import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;

import java.util.List;

public final class LeagueInvitesState {
    public LeagueDetailsVO details;
    public List<LeagueInvitationVO> invitations;
}
