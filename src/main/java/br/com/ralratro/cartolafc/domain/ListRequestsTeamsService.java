/*
 * Contract for the team requests list: show the requests, accept or decline one, and check for an
 * empty state, with bus binding inherited.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;

public interface ListRequestsTeamsService extends BusImpl.Bind {

    void mountRecyclerTeams();

    void acceptRequest(int position);

    void declineRequest(int position);

    void verifyEmptyState();
}
