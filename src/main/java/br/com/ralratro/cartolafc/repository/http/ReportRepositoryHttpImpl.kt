/*
 * Requests the report list asynchronously and turns the callback outcome into either a bus event
 * or an error-service call. Each path forwards the caller's origin tag, so whoever listens can
 * tell which screen asked.
 */
package br.com.ralratro.cartolafc.repository.http

import br.com.ralratro.cartolafc.model.entities.ReportVO
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.RecoverReportsEvent
import br.com.ralratro.cartolafc.repository.CallbackRequest
import retrofit2.Response

class ReportRepositoryHttpImpl : BaseRepositoryHttp() {

    fun recoverReports(@BaseErrorEvent.Origin origin: Int) {
        // The request is enqueued, so this method returns at once and the result arrives later
        // through the overrides below.
        webServiceManager.webServiceAPI.recoverReports().enqueue(object : CallbackRequest<MutableList<ReportVO>?>() {

            override fun success(response: Response<MutableList<ReportVO>?>) {
                bus.repository.post(RecoverReportsEvent(response.body(), origin))
            }

            override fun failureHttp(response: Response<MutableList<ReportVO>?>) {
                requestErrorService.failureHttp(response, origin)
            }

            override fun failure(throwable: Throwable) {
                requestErrorService.failure(throwable, origin)
            }
        })
    }
}
