/*
 * Loads the league market's two lists, highlighted leagues and recently created leagues, and
 * delivers each one through an event on the repository bus. The second call takes the highlight
 * list as an argument, so a caller can fetch highlights first and pass them along, letting
 * LastLeaguesEvent hold both lists together. The invite and my-leagues objects ride along
 * unchanged in both events. Errors from either call go to requestErrorService with the caller's
 * origin.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.HighlightLeaguesEvent
import br.com.ralratro.cartolafc.model.event.LastLeaguesEvent
import br.com.ralratro.cartolafc.repository.CallbackRequest

import retrofit2.Response

class LeagueMarketRepositoryHttpImpl : BaseRepositoryHttp() {
    /**
     * Here the response is typed as List<LeagueVO>, so the body is posted without a cast and is
     * null when the server sends none.
     */
    fun recoveryHighlightLeague(@BaseErrorEvent.Origin origin: Int,
                                leagueInviteVO: LeagueInviteVO,
                                myLeaguesVO: MyLeaguesVO) {

        webServiceManager
                .webServiceAPI
                .recoverHighlightLeagues()
                .enqueue(object : CallbackRequest<List<LeagueVO>>() {
                    override fun success(response: Response<List<LeagueVO>>) {
                        bus
                                .repository
                                .post(HighlightLeaguesEvent(
                                        response.body(),
                                        leagueInviteVO,
                                        myLeaguesVO,
                                        origin))
                    }

                    override fun failureHttp(response: Response<List<LeagueVO>>) {
                        requestErrorService.failureHttp(response, origin)
                    }

                    override fun failure(throwable: Throwable) {
                        requestErrorService.failure(throwable, origin)
                    }
                })
    }

    fun recoveryLastLeagues(@BaseErrorEvent.Origin origin: Int,
                            highlightList: List<LeagueVO>?,
                            leagueInviteVO: LeagueInviteVO,
                            myLeaguesVO: MyLeaguesVO) {

        webServiceManager
                .webServiceAPI
                .recoverLastLeagues()
                .enqueue(object : CallbackRequest<MyLeaguesVO>() {
                    // This endpoint answers with a MyLeaguesVO wrapper and only its leagueVOList
                    // is taken; a null body or a null list both put null in the event.
                    override fun success(response: Response<MyLeaguesVO>) {
                        bus
                                .repository
                                .post(LastLeaguesEvent(
                                        response.body()?.leagueVOList,
                                        highlightList,
                                        leagueInviteVO,
                                        myLeaguesVO,
                                        origin))
                    }

                    override fun failureHttp(response: Response<MyLeaguesVO>) {
                        requestErrorService.failureHttp(response, origin)
                    }

                    override fun failure(throwable: Throwable) {
                        requestErrorService.failure(throwable, origin)
                    }
                })
    }
}
