/*
 * Declares the pre-raffle league operations: loading and leaving a league by slug, choosing what
 * the invitation view shows, saving a league and reading it back for redirects, and answering
 * invitations, with bus registration inherited from Bind.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;

public interface PreRaffleLeagueService extends BusImpl.Bind {

    void recoverLeague(String slug);

    void leaveLeague(final String slug);

    void shouldBeShowViewInvitation(LeaguePreRaffleVO league, int type);

    void saveLeagueInDisk(LeaguePreRaffleVO league);

    void shouldRedirectToSettings();

    void shouldRedirectToInvite();

    void shouldAcceptInvitation(int leagueId);

    void shouldDeclineInvitation(int leagueId);

}
