/*
 * Fetches head-to-head disputes from the web service and publishes the result on the repository
 * bus instead of returning it. Each method enqueues an asynchronous call. On success it posts an
 * event carrying the parsed list plus whatever context the caller passed in. HTTP error responses
 * and transport failures both go to requestErrorService, tagged with the caller's origin, so
 * listeners can tell which screen a result or error belongs to.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.HeadToHeadInviteVO
import br.com.ralratro.cartolafc.model.entities.HeadToHeadVO
import br.com.ralratro.cartolafc.model.entities.LeagueInviteVO
import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.RecoverAllFinishedHeadToHeadDisputes
import br.com.ralratro.cartolafc.model.event.RecoverAllHeadToHeadDisputes
import br.com.ralratro.cartolafc.repository.CallbackRequest

import retrofit2.Response

class HeadToHeadRepositoryHttpImpl : BaseRepositoryHttp() {

    /**
     * The league and invite arguments play no part in the request; they are handed through
     * unchanged in the posted event so a subscriber receives them alongside the disputes, and any
     * of them may be null.
     */
    fun recoverAllHeadToHeadDisputes(
            myLeaguesVO: MyLeaguesVO?,
            reactivateLeaguesList: List<LeagueVO>?,
            leagueInviteVO: LeagueInviteVO?,
            headToHeadInviteList: List<HeadToHeadInviteVO>?,
            @BaseErrorEvent.Origin origin: Int) {

        webServiceManager
                .webServiceAPI
                .recoverHeadToHeadDisputes()
                .enqueue(object : CallbackRequest<Any>() {
                    override fun success(response: Response<Any>) {
                        // The call types its body as Any, so it is cast to a nullable list of
                        // HeadToHeadVO; a missing body passes through as a null list.
                        bus
                                .repository
                                .post(RecoverAllHeadToHeadDisputes(
                                        response.body() as List<HeadToHeadVO>?,
                                        myLeaguesVO,
                                        reactivateLeaguesList,
                                        leagueInviteVO,
                                        headToHeadInviteList,
                                        origin))
                    }

                    override fun failureHttp(response: Response<Any>) {
                        requestErrorService.failureHttp(response, origin)

                    }

                    override fun failure(throwable: Throwable) {
                        requestErrorService.failure(throwable, origin)
                    }
                })
    }

    /**
     * Follows the same flow for finished disputes, but the event carries only the list and the
     * origin.
     */
    fun recoverFinishedHeadToHeads(@BaseErrorEvent.Origin origin: Int) {
        webServiceManager
                .webServiceAPI
                .recoverFinishedHeadToHeadDisputes()
                .enqueue(object : CallbackRequest<Any>() {
                    override fun success(response: Response<Any>) {
                        bus
                                .repository
                                .post(RecoverAllFinishedHeadToHeadDisputes(
                                        response.body() as List<HeadToHeadVO>?,
                                        origin))
                    }

                    override fun failureHttp(response: Response<Any>) {
                        requestErrorService.failureHttp(response, origin)
                    }

                    override fun failure(throwable: Throwable) {
                        requestErrorService.failure(throwable, origin)
                    }
                })
    }
}
