/*
 * Reports the outcome of an update-user request to analytics and forwards it to the wrapped
 * callback as Result<Unit>, dropping the response.
 */
package com.selvoro.obderix.connect.devices.updateuser

import analytics.AnalyticsTracker
import analyticsevent.ErrorEvent
import com.selvoro.obderix.connect.analytics.events.types.ErrorEventType
import com.selvoro.obderix.connect.analytics.events.types.SuccessEventType
import okhttp3.Response

internal class UpdateUserCallback(private val callback: ((Result<Unit>) -> Unit)) : (Result<Response>) -> Unit {

    override fun invoke(result: Result<Response>) {
        val exception = result.exceptionOrNull()
        if (exception == null) {
            // The response body and status are not inspected here, so any result without an
            // exception is tracked and reported as success.
            onSuccess()
        } else {
            onFailure(exception)
        }
    }

    private fun onFailure(e: Throwable) {
        AnalyticsTracker.trackError(ErrorEvent(ErrorEventType.UPDATE_USER_ERROR.value))
        callback(Result.failure(e))
    }

    private fun onSuccess() {
        AnalyticsTracker.trackSuccess(SuccessEventType.UPDATE_USER)
        callback(Result.success(Unit))
    }
}
