/*
 * Handles the response to a league invitation acceptance. On success it clears the league
 * invitation cache and the repository's my-leagues cache on an IO coroutine. It then erases the
 * user leagues invite cache synchronously and posts an acceptance event with the body, query,
 * invite list and message id. Failures go to the repository's error service, tagged with the
 * origin.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.CompetitionInviteVO
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import br.com.ralratro.cartolafc.model.event.AcceptInvitationEvent
import br.com.ralratro.cartolafc.repository.CallbackRequest
import com.selvoro.cartolafc.league.invitation.repository.LeagueInvitationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

class LeagueAcceptInvitationCallback(
    private val repository: LeagueRepositoryHttpImpl,
    private val query: String?,
    private val competitionInviteList: List<CompetitionInviteVO>?,
    private val messageId: Int,
    private val origin: Int
) : CallbackRequest<ResponseMessageVO>() {
    override fun success(response: Response<ResponseMessageVO>) {
        GlobalScope.launch(Dispatchers.IO) {
            val clearCacheUseCase = LeagueInvitationRepository.Factory.make()
            clearCacheUseCase.invalidate()

            repository.myLeaguesRepository.invalidate()
        }

        // This runs on the calling thread, so this cache is erased before the event is posted,
        // unlike the two launched invalidations.
        repository.userLeaguesInvalidator.eraseLeagueInviteCache()

        repository.bus.repository
            .post(
                AcceptInvitationEvent(
                    response.body(),
                    query,
                    competitionInviteList,
                    messageId
                )
            )
    }

    override fun failureHttp(response: Response<ResponseMessageVO>) {
        repository.requestErrorService.failureHttp(response, origin)
    }

    override fun failure(throwable: Throwable) {
        repository.requestErrorService.failure(throwable, origin)
    }
}
