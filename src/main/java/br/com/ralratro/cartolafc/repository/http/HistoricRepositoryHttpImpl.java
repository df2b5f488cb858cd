/*
 * Requests historic team and league data through the older retrofit package's API from
 * webServiceManagerImpl, passing a Callback the library invokes with the result. Successes are
 * posted on the bus as events; any RetrofitError is posted as a HandleHttpFailureEventFromParent
 * instead of going through an error service, and it carries no origin.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueMapVO;
import br.com.ralratro.cartolafc.model.entities.HistoricTeamVO;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.RecoverHistoricLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RecoverHistoricTeamEvent;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@Deprecated
public class HistoricRepositoryHttpImpl implements HistoricRepositoryHttp {

    /**
     * Set, with bus, by HistoricRepositoryHttpImpl_.init_; a plain instance has both null and
     * fails on the first call.
     */
    WebServiceManagerOldImpl webServiceManagerImpl;
    Bus bus;

    @Override
    public void recoverHistoricTeam() {
        webServiceManagerImpl.getInstanceWebServiceElravexAPI().recoverHistoricTeam(new Callback<List<HistoricTeamVO>>() {
            @Override
            public void success(List<HistoricTeamVO> historicTeams, Response response) {

                bus.getRepository().post(new RecoverHistoricTeamEvent(historicTeams));
            }

            @Override
            public void failure(RetrofitError retrofitError) {

                bus.getRepository().post(new HandleHttpFailureEventFromParent(retrofitError));
            }
        });
    }

    @Override
    public void recoverHistoricLeague(final boolean backToLeagueList) {
        webServiceManagerImpl.getInstanceWebServiceElravexAPI().recoverHistoricLeague(new Callback<HistoricLeagueMapVO>() {
            @Override
            public void success(HistoricLeagueMapVO historicLeagueMap, Response response) {

                // Splits the map into its name list and its league list, and passes
                // backToLeagueList through unchanged so the event's receiver gets the caller's
                // flag.
                bus.getRepository().post(new RecoverHistoricLeagueEvent(historicLeagueMap.getHistoricLeagueNameList(), historicLeagueMap.getHistoricLeagueList(), backToLeagueList));
            }

            @Override
            public void failure(RetrofitError retrofitError) {

                bus.getRepository().post(new HandleHttpFailureEventFromParent(retrofitError));
            }
        });
    }
}
