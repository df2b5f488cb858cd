/*
 * Runs league requests against the old web service manager's Retrofit API and answers only by
 * posting objects on the repository bus. Each method starts one asynchronous call. Values the
 * caller passes but the server never sees are captured by the callback and come back inside the
 * posted object, so subscribers get them together with the reply. Failures differ by method: two
 * post HandleHttpFailureEventFromChild with the error, getReactivateLeaguesList posts an empty
 * list, and reactivateLeague posts LeagueReactivationFailed.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromChild;
import br.com.ralratro.cartolafc.model.event.LeagueFromReactivatedListRemoved;
import br.com.ralratro.cartolafc.model.event.LeagueReactivatedSuccessfully;
import br.com.ralratro.cartolafc.model.event.LeagueReactivationFailed;
import br.com.ralratro.cartolafc.model.event.ReactivatedLeaguesRecoveredEvent;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@Deprecated
@EBean
public class MyLeaguesRepositoryHttpImpl implements MyLeaguesRepositoryHttp {

    @Bean
    WebServiceManagerOldImpl webServiceManagerImpl;

    @Bean
    BusImpl bus;

    @Override
    public void getMyLeagues(final boolean canReactivate) {
        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getMyLeague(new Callback<MyLeaguesVO>() {
            @Override
            public void success(MyLeaguesVO myLeaguesVO, Response response) {
                myLeaguesVO.setReactivation(canReactivate);
                bus.getRepository().post(myLeaguesVO);
            }

            @Override
            public void failure(RetrofitError error) {
                bus.getRepository().post(new HandleHttpFailureEventFromChild(error));
            }
        });
    }

    @Override
    public void getReactivateLeaguesList() {
        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getReactivateLeaguesList(new Callback<List<LeagueVO>>() {
            @Override
            public void success(List<LeagueVO> leagueList, Response response) {
                bus.getRepository().post(new ReactivatedLeaguesRecoveredEvent(leagueList));
            }

            @Override
            public void failure(RetrofitError error) {
                // For subscribers, a failed request looks the same as a server reply with no
                // leagues.
                bus.getRepository().post(new ReactivatedLeaguesRecoveredEvent(new ArrayList<LeagueVO>()));
            }
        });
    }

    @Override
    public void removeLeagueFromReactivatedList(String slug, final int parentPosition, final int childPosition) {
        webServiceManagerImpl.getInstanceWebServiceElravexAPI().removeLeagueFromReactivatedList(slug, new Callback<ResponseMessageVO>() {
            @Override
            public void success(ResponseMessageVO responseMessageVO, Response response) {
                // The reply body is ignored, and any success counts as a removal.
                bus.getRepository().post(new LeagueFromReactivatedListRemoved(parentPosition, childPosition));
            }

            @Override
            public void failure(RetrofitError error) {
                bus.getRepository().post(new HandleHttpFailureEventFromChild(error));
            }
        });
    }

    @Override
    public void reactivateLeague(String slug) {
        webServiceManagerImpl.getInstanceWebServiceElravexAPI().reactivateLeague(slug, "", new Callback<ResponseMessageVO>() {
            @Override
            public void success(ResponseMessageVO responseMessageVO, Response response) {
                // The response message is discarded; only the fact of success is posted.
                bus.getRepository().post(new LeagueReactivatedSuccessfully());
            }

            @Override
            public void failure(RetrofitError error) {
                // Unlike the other failure handlers here, this one does not pass the error on.
                bus.getRepository().post(new LeagueReactivationFailed());
            }
        });
    }
}
