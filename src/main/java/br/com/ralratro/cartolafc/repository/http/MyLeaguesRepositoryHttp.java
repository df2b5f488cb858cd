/*
 * Deprecated contract for league requests: listing own leagues, listing reactivatable leagues,
 * removing one from that list and reactivating one by slug.
 */
package br.com.ralratro.cartolafc.repository.http;

@Deprecated
public interface MyLeaguesRepositoryHttp {
    void getReactivateLeaguesList();
    void getMyLeagues(boolean canReactivate);
    void removeLeagueFromReactivatedList(String slug, int parentPosition, int childPosition);
    void reactivateLeague(String slug);
}
