/*
 * Sends head-to-head invitation accept and decline requests asynchronously and turns each outcome
 * into app-wide effects. On success, both methods launch a background coroutine that clears the
 * cached challenge invitations; accepting also clears the challenges cache. The result event is
 * posted on the repository bus right away, without waiting for that clearing. HTTP errors and
 * transport failures go to the inherited error service, tagged with the caller's origin.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent
import br.com.ralratro.cartolafc.repository.CallbackRequest
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.invitation.repository.ChallengeInvitationRepository
import com.selvoro.cartolafc.challenge.repository.ChallengesRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

class HeadToHeadInviteRepositoryHttpImpl : BaseRepositoryHttp() {
    /**
     * The invite list and id are not sent to the server; they are only copied into the posted
     * event along with the response body.
     */
    fun acceptInvitation(inviteId: Int, competitionInviteList: List<CompetitionInviteVO>,
                         @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .acceptHeadToHeadInvitation(inviteId)
            .enqueue(object : CallbackRequest<ResponseMessageVO>() {
                override fun success(response: Response<ResponseMessageVO>) {
                    // GlobalScope ties this clearing to no lifecycle, so it outlives the caller
                    // and may still be running when the event is delivered.
                    GlobalScope.launch {
                        val challengeAcceptInvitationClearCacheUseCase = ChallengeInvitationRepository.Factory.make()
                        challengeAcceptInvitationClearCacheUseCase.invalidate()

                        val auth = Auth.Factory.make()
                        // A fresh auth instance is set on the factory before create, so the
                        // challenges repository is built with it.
                        val userLeaguesUseCase = ChallengesRepository.Factory()
                            .apply { this.auth = auth }
                            .create()
                        userLeaguesUseCase.clearCache()
                    }

                    // response.body() may be null here, and the event carries it unchanged.
                    bus.repository.post(AcceptInvitationEvent(response.body(), competitionInviteList, inviteId))
                }

                override fun failureHttp(response: Response<ResponseMessageVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }

    fun declineInvitation(inviteId: Int, competitionInviteList: List<CompetitionInviteVO>,
                          @BaseErrorEvent.Origin origin: Int) {
        webServiceManager
            .webServiceAPI
            .declineHeadToHeadInvitation(inviteId)
            .enqueue(object : CallbackRequest<ResponseMessageVO>() {
                override fun success(response: Response<ResponseMessageVO>) {
                    // Declining clears only the challenge invitation cache; the challenges cache
                    // is left as it is.
                    GlobalScope.launch {
                        val challengeAcceptInvitationClearCacheUseCase = ChallengeInvitationRepository.Factory.make()
                        challengeAcceptInvitationClearCacheUseCase.invalidate()
                    }
                    bus.repository.post(DeclineInvitationEvent(response.body(), competitionInviteList, inviteId))
                }

                override fun failureHttp(response: Response<ResponseMessageVO>) {
                    requestErrorService.failureHttp(response, origin)
                }

                override fun failure(throwable: Throwable) {
                    requestErrorService.failure(throwable, origin)
                }
            })
    }
}
