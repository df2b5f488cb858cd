/*
 * Fetches ScoredVO responses from the web service asynchronously and hands them to the rest of the
 * app as bus events. Each overload enqueues the recoverScored request through an anonymous
 * CallbackRequest, or recoverScoredByRound for the two round-aware overloads. On success the
 * response body is wrapped with the context objects the caller passed in and posted on
 * bus.getRepository(); the event class depends on the overload. HTTP errors and thrown failures go
 * to requestErrorService together with the caller's source value. Nothing is returned, so callers
 * see results only through the bus.
 */
package br.com.ralratro.cartolafc.repository.http;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchInfoVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.event.RecoverScoredDashboardEvent;
import br.com.ralratro.cartolafc.model.event.RecoverScoredEvent;
import br.com.ralratro.cartolafc.model.event.RecoverScoredLeagueEvent;
import br.com.ralratro.cartolafc.model.event.RecoverScoredWithAllAthletesEvent;
import br.com.ralratro.cartolafc.repository.CallbackRequest;

import java.util.List;

import retrofit2.Response;

/**
 * Every overload follows the same callback shape. A change to how errors are routed has to be
 * repeated in each anonymous callback, since they share no helper.
 */
public class ScoredRepositoryHttpImpl extends BaseRepositoryHttp implements ScoredRepositoryHttp{

    /**
     * Posts a RecoverScoredEvent holding the body, the matchesVO captured at call time and source.
     * The captured reference reaches the event unchanged once the response arrives.
     */
    @Override
    public void recoverScored(final MatchesVO matchesVO, final int source) {

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {

            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredEvent(response.body(), matchesVO, source));
            }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);
            }

            @Override
            protected void failure(Throwable e) {
                requestErrorService.failure(e, source);
            }

        });

    }

    /**
     * Posts a RecoverScoredDashboardEvent. canShowModal and the same report and match list
     * references the caller passed are forwarded alongside the body.
     */
    @Override
    public void recoverScored(final boolean canShowModal, final List<ReportVO> response, final List<MatchInfoVO> matches,
                              final int source) {

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {
            // The success parameter is named scored so that response below still means the outer
            // List<ReportVO>. Renaming it to response would shadow that list and put the wrong
            // object into the event.
            @Override
            protected void success(Response<ScoredVO> scored) {
                bus.getRepository().post(new RecoverScoredDashboardEvent(scored.body(), canShowModal, response, matches, source));
            }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);
            }

            @Override
            protected void failure(Throwable e) {
                requestErrorService.failure(e, source);
            }

        });
    }

    /**
     * Unlike the other overloads, the success event carries no source. Here source is used only to
     * route failures to requestErrorService.
     */
    @Override
    public void recoverScored(final LeagueDetailsVO leagueDetailsVO,
                              final LeagueTeamAthletesVO leagueTeamAthletesVO, final int source) {

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {
            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredLeagueEvent(response.body(), leagueDetailsVO, leagueTeamAthletesVO));
            }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);
            }

            @Override
            protected void failure(Throwable e) {
                requestErrorService.failure(e, source);
            }

        });

    }

    /**
     * Plain request: the event holds only the body and source, with no extra context objects.
     */
    @Override
    public void recoverScored(final int source) {

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {

            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredEvent(response.body(), source));
            }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);

            }

            @Override
            protected void failure(Throwable e) {


                requestErrorService.failure(e, source);

            }

        });

    }

    /**
     * Posts a RecoverScoredEvent built from the market, matchInfoVO, body and source. The request
     * depends on whether round is given.
     */
    @Override
    public void recoverScored(final MarketVO market, final MatchInfoVO matchInfoVO, final int source, Integer round) {

        // The callback is built once before choosing the request, so both branches below share the
        // same success and error handling.
        CallbackRequest<ScoredVO> callback = new CallbackRequest<ScoredVO>() {

            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredEvent(market, matchInfoVO, response.body(), source));
            }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);
            }

            @Override
            protected void failure(Throwable e) {
                requestErrorService.failure(e, source);
            }

        };

        // A null round fetches the current scores. Any other value fetches that round, e.g. round
        // 5 enqueues recoverScoredByRound(5).
        if(round == null)
            webServiceManager.getWebServiceAPI().recoverScored().enqueue(callback);
        else
            webServiceManager.getWebServiceAPI().recoverScoredByRound(round).enqueue(callback);
    }

    /**
     * Posts a RecoverScoredEvent carrying the home and visiting athlete lists, matchInfoVO, the
     * body and source.
     */
    @Override
    public void recoverScored(final List<AthleteVO> houseAthletesList ,final List<AthleteVO> visitingAthletesList, final MatchInfoVO matchInfoVO, Integer round,
                              final int source) {

        CallbackRequest<ScoredVO> callback = new CallbackRequest<ScoredVO>() {

            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredEvent(houseAthletesList, visitingAthletesList, matchInfoVO, response.body(), source));
            }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);
            }

            @Override
            protected void failure(Throwable e) {
                requestErrorService.failure(e, source);
            }

        };
        // The test is written the other way round from the market overload, but the outcome
        // matches: non-null round uses recoverScoredByRound, null uses recoverScored.
        if(round != null)
            webServiceManager.getWebServiceAPI().recoverScoredByRound(round).enqueue(callback);
        else
            webServiceManager.getWebServiceAPI().recoverScored().enqueue(callback);
    }

    /**
     * The recoverScoredWithAllAthletes overloads all post RecoverScoredWithAllAthletesEvent and
     * differ only in the context passed along. None takes a round, so each fetches the current
     * scores. This one sends just the body and source.
     */
    @Override
    public void recoverScoredWithAllAthletes(final int source) {

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {

            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredWithAllAthletesEvent(response.body(), source));
            }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);
            }

            @Override
            protected void failure(Throwable e) {
                requestErrorService.failure(e, source);
            }

        });

    }

    /**
     * Forwards the given team and matches with the body.
     */
    @Override
    public void recoverScoredWithAllAthletes(final MyTeamVO teamVO, final MatchesVO matchesVO, final int source) {

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {

            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredWithAllAthletesEvent(response.body(), teamVO, matchesVO, source));
            }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);
            }

            @Override
            protected void failure(Throwable e) {
                requestErrorService.failure(e, source);
            }

        });

    }

    /**
     * Forwards the given market with the body.
     */
    @Override
    public void recoverScoredWithAllAthletes(final MarketVO marketVO, final int source) {

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {

            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredWithAllAthletesEvent(response.body(), marketVO, source));
            }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);
            }

            @Override
            protected void failure(Throwable e) {
                requestErrorService.failure(e, source);
            }

        });

    }

    /**
     * Forwards the given market and matches with the body.
     */
    @Override
    public void recoverScoredWithAllAthletes(final MarketVO marketVO, final MatchesVO matchesVO, final int source) {

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {

            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredWithAllAthletesEvent(response.body(), marketVO, matchesVO, source));
            }

            protected void failureHttp(Response<ScoredVO> response){
                requestErrorService.failureHttp(response, source);
            }
            protected void failure(Throwable e){
                requestErrorService.failure(e, source);
            }

        });

    }

    /**
     * The widest variant: market, team, matches and tactic list are all forwarded unchanged with
     * the body.
     */
    @Override
    public void recoverScoredWithAllAthletes(final MarketVO marketVO, final MyTeamVO myTeamVO, final MatchesVO matchesVO, final List<TacticVO> tacticVOList, final int source){

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {

                @Override
                protected void success(Response<ScoredVO> response) {
                    bus.getRepository().post(new RecoverScoredWithAllAthletesEvent(response.body(), marketVO, myTeamVO, matchesVO, tacticVOList, source));
                }

            @Override
            protected void failureHttp(Response<ScoredVO> response) {
                requestErrorService.failureHttp(response, source);
            }

            @Override
            protected void failure(Throwable e) {
                requestErrorService.failure(e, source);
            }
        });
    }


    /**
     * Forwards the given tactic list with the body.
     */
    @Override
    public void recoverScoredWithAllAthletes(final List<TacticVO> tacticVOList, final int source) {

        webServiceManager.getWebServiceAPI().recoverScored().enqueue(new CallbackRequest<ScoredVO>() {

            @Override
            protected void success(Response<ScoredVO> response) {
                bus.getRepository().post(new RecoverScoredWithAllAthletesEvent(response.body(), tacticVOList, source));
            }

            protected void failureHttp(Response<ScoredVO> response){
                requestErrorService.failureHttp(response, source);
            }

            protected void failure(Throwable e){
                requestErrorService.failure(e, source);
            }

        });

    }
}
