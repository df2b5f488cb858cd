/*
 * Declares requests for historic team and league data, both returning nothing.
 */
package br.com.ralratro.cartolafc.repository.http;

@Deprecated
public interface HistoricRepositoryHttp {

    void recoverHistoricTeam();

    void recoverHistoricLeague(boolean backToLeagueList);
}
