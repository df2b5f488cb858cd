/*
 * Handles the reply to an invitation-accept request: failures go to the repository's error handler
 * with the caller's origin. Success clears cached invites and calls accept on the leagues
 * repository on an IO coroutine, then posts a ResponseMessageState holding the body and slug.
 */
package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.ResponseMessageState
import app.webview.ApiCallback
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

class AcceptInvitationCallback(private val repository: LeagueRepositoryHttpImpl,
                                private val slug: String?, private val origin: Int) : ApiCallback<ResponseMessageVO?>(0) {

    override fun onError(t: Throwable) {
        repository.errorHandler.handleThrowable(t, origin)
    }

    override fun onUnsuccessful(response: Response<ResponseMessageVO?>) {
        repository.errorHandler.handleResponse(response, origin)
    }

    override fun onSuccess(response: Response<ResponseMessageVO?>) {
        // Refresh cached data in the background
        GlobalScope.launch(Dispatchers.IO) {
            repository.leagueInvitesRepository.clearCache()
            repository.myLeaguesRepository.accept()
        }
        val event = ResponseMessageState()
        event.response = response.body()
        event.message = slug
        repository.eventManager.dispatcher.post(event)
    }
}
