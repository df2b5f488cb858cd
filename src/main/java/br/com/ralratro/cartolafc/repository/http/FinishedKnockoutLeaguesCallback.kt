/*
 * Turns a callback-style HTTP request for finished knockout leagues into a suspended coroutine. On
 * success it resumes the continuation with the returned leagues. HTTP errors and transport
 * failures cancel the coroutine's context and send the error to the repository's error service
 * under a fixed origin code.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.LeagueVO
import br.com.ralratro.cartolafc.repository.CallbackRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.cancel
import retrofit2.Response

class FinishedKnockoutLeaguesCallback(
    private val continuation: Continuation<List<LeagueVO>>,
    private val repository: LeagueRepositoryHttpImpl
) : CallbackRequest<List<LeagueVO>>() {
    override fun success(response: Response<List<LeagueVO>>) {
        val body = response.body()
        if (body != null) {
            continuation.resume(body)
        } else {
            // A missing body resumes the continuation with an empty list, so the caller never gets
            // null.
            continuation.resume(emptyList())
        }
    }

    override fun failureHttp(response: Response<List<LeagueVO>>) {
        // Cancel the waiting coroutine's job before reporting the error
        continuation.context.cancel()
        repository.requestErrorService.failureHttp(response, 10290)
    }

    override fun failure(throwable: Throwable) {
        continuation.context.cancel()
        repository.requestErrorService.failure(throwable, 10290)
    }
}
