/*
 * Handles the reply to an invitation-decline request: failures go to the error handler with the
 * caller's origin. Success clears cached invites on an IO coroutine and posts a
 * ResponseMessageHolder with the body and slug.
 */
package br.com.ralratro.cartolafc.league.repository.http

import app.league.events2.ResponseMessageHolder
import app.webview.ApiCallback
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

class DeclineInvitationCallback(private val repository: LeagueRepositoryHttpImpl,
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
        }
        val event = ResponseMessageHolder()
        event.response = response.body()
        event.message = slug
        repository.eventManager.dispatcher.post(event)
    }
}
