/*
 * Declares league search and invitation actions, each taking an origin value; implementations are
 * also Bus.Bind, so they carry its binding contract.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;

public interface LeagueSearchService extends Bus.Bind {
    void search(String keysearch, int origin);
    void requestInvite(String slug, String leagueCode, int origin);
    void participate(String slug, String leagueCode, int origin);
    void acceptInvite(int leagueId, String slug, int origin);
    void declineInvite(int leagueId, String slug, int origin);


}
