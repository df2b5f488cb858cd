/*
 * Fetches the scored data through the old web service manager and posts the outcome on the
 * repository bus. All four methods send the same getScored request and differ only in what they
 * post. The plain getScored posts the ScoredVO itself, while the others wrap it with the caller's
 * own values so subscribers get request and reply together. Three methods treat a failure whose
 * response has status 204 as a success with an empty ScoredVO; the friends variant does not.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.FriendVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.event.FriendsScoredEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromChild;
import br.com.ralratro.cartolafc.model.event.ScoredAthletesFromLeagueRecovered;
import br.com.ralratro.cartolafc.model.event.ScoredWithMyTeamEvent;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@Deprecated
@EBean
public class ScoredRepositoryHttpImplOld implements ScoredRepositoryHttpOld {

    @Bean
    BusImpl bus;

    @Bean
    protected WebServiceManagerOldImpl webServiceManagerImpl;

    @Override
    public void getScored() {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getScored(new Callback<ScoredVO>() {

            @Override
            public void success(ScoredVO scoredVO, Response response) {
                bus.getRepository().post(scoredVO);
            }

            @Override
            public void failure(RetrofitError error) {
                // Status 204 means no content, so success runs with a default ScoredVO and the
                // same response, and subscribers get the usual ScoredVO. Any other failure posts
                // HandleHttpFailureEventFromChild, including a network error, which carries no
                // response at all.
                if (error.getResponse() != null && error.getResponse().getStatus() == 204) {
                    success(new ScoredVO(), error.getResponse());
                } else {
                    bus.getRepository().post(new HandleHttpFailureEventFromChild(error));
                }
            }
        });
    }

    @Override
    public void getScored(final ArrayList<FriendVO> friendVOArrayList) {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getScored(new Callback<ScoredVO>() {

            @Override
            public void success(ScoredVO scoredVO, Response response) {
                bus.getRepository().post(new FriendsScoredEvent(friendVOArrayList, scoredVO));
            }

            @Override
            public void failure(RetrofitError error) {
                // There is no 204 check here, so an empty reply reaches subscribers as a failure
                // event.
                bus.getRepository().post(new HandleHttpFailureEventFromChild(error));
            }
        });
    }

    @Override
    public void getScored(final MarketStatusVO marketStatusVO, final MyTeamVO myTeam) {

        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getScored(new Callback<ScoredVO>() {

            @Override
            public void success(ScoredVO scoredVO, Response response) {

                // The market status is added through a setter, so one event carries the scores,
                // the team and the market status.
                ScoredWithMyTeamEvent event = new ScoredWithMyTeamEvent(scoredVO, myTeam);
                event.setMarketStatusVO(marketStatusVO);
                bus.getRepository().post(event);
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 204) {
                    // On a 204, the event is still built, holding an empty ScoredVO with the
                    // caller's team and market status.
                    success(new ScoredVO(), error.getResponse());
                } else {
                    bus.getRepository().post(new HandleHttpFailureEventFromChild(error));
                }
            }
        });
    }

    @Override
    public void getScoredFromLeague(final LeaguePosRaffleVO leaguePosRaffleVO, final Map<String, List<Integer>> listId) {
        webServiceManagerImpl.getInstanceWebServiceElravexAPI().getScored(new Callback<ScoredVO>() {

            @Override
            public void success(ScoredVO scoredVO, Response response) {

                bus.getRepository().post(new ScoredAthletesFromLeagueRecovered(leaguePosRaffleVO, listId, scoredVO));
            }

            @Override
            public void failure(RetrofitError error) {
                if (error.getResponse() != null && error.getResponse().getStatus() == 204) {
                    // On a 204, the league and the id map still come back, paired with an empty
                    // ScoredVO.
                    success(new ScoredVO(), error.getResponse());
                } else {
                    bus.getRepository().post(new HandleHttpFailureEventFromChild(error));
                }
            }
        });
    }
}
