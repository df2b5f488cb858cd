/*
 * Sends each emitted batch of stored errors to the errors API as one request. The whole batch is
 * deleted after a successful response, or after an HTTP status that HttpStatusCodes calls
 * unrecoverable. Any other failure keeps the rows stored.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.common.HttpStatusCodes
import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody
import app.welredor.errors.ErrorEntity
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal class ErrorReportCollector(val publisher: ErrorPublisher) : FlowCollector<List<ErrorEntity>> {
    override suspend fun emit(value: List<ErrorEntity>) {
        runCatching {
            // Each entity becomes one report body. Its stack trace is split into lines, so "a\nb"
            // becomes ["a", "b"], and a null trace stays null.
            val response = publisher.requestSender.sendRequest {
                publisher.errorsApi.reportError(
                    value.map { message ->
                        ErrorReportBody(
                            platform = message.platform,
                            sdkVersion = message.sdkVersion,
                            qlRuntimeVersion = message.qlRuntimeVersion,
                            welredorJavascriptVersion = message.welredorJavascriptVersion,
                            timestamp = message.timeStamp,
                            userId = message.userId,
                            errorMessage = message.errorMessage,
                            stackTrace = message.stackTrace?.split("\n"),
                            additionalDetail = message.additionDetails,
                            hostApp = message.hostApp,
                            device = message.device
                        )
                    }
                )
            }
            // A non-successful response is raised as HttpException so that onFailure can check its
            // status code.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            // Rows are deleted by errorId only after the server accepts the batch.
            publisher.errorDao.deleteErrorsByIds(*value.map { it.errorId }.toLongArray())
        }.onFailure { error ->
            when {
                // A batch rejected with an unrecoverable status is dropped rather than kept for
                // another attempt.
                error is HttpException && HttpStatusCodes.isUnrecoverable(error.code()) -> {
                    publisher.errorDao.deleteErrorsByIds(*value.map { it.errorId }.toLongArray())
                }
                else -> {
                    // Other failures leave the errors stored
                }
            }
        }
    }
}
