/*
 * Streams stored error batches to a server for as long as the DAO keeps emitting. Empty lists are
 * filtered out and each emission is logged. Every batch then goes to ErrorReportCollector, which
 * reads this publisher's DAO, API and requester. Any failure other than cancellation is logged and
 * ends publishing.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.common.FlowExtensions
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkRequester
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.filter

internal class ErrorPublisher(val errorDao: ErrorDao, val errorsApi: ErrorsApi, val requestSender: NetworkRequester, val logger: Logger) {
    suspend fun publish() {
        try {
            FlowExtensions.logEach(
                errorDao.observeErrors()
                    .filter { it.isNotEmpty() },
                logger
            )
                .collect(ErrorReportCollector(this))
        } catch (e: Exception) {
            // Cancellation is expected - do not log
            if (e !is CancellationException) {
                logger.e(e) { "Unable to publish errors" }
            }
        }
    }
}
