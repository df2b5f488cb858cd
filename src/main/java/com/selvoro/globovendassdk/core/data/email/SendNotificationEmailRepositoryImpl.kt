/*
 * Asks the backend to send a notification e-mail for a product SKU through
 * SalesServiceApi.notificationTapume and maps the outcome to a DataResponse. Unlike the
 * eligibility-store repository, it never parses an error body.
 */
package com.selvoro.globovendassdk.core.data.email

import android.util.Log
import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.domain.email.SendNotificationEmailRepository
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class SendNotificationEmailRepositoryImpl(
    private val service: SalesServiceApi
) : SendNotificationEmailRepository {

    private val tag = "SendNotificationEmailRepositoryImpl"

    override suspend fun sendEmail(productSku: String): DataResponse<Unit, ScreenMessage> =
        try {
            val response = service.notificationTapume(NotificationTapumeDTO(productSku))
            when {
                // Any non-success code, whether 4xx or 5xx, gets the default in-app message.
                response.isSuccessful -> DataResponse.Success(Unit)
                else -> {
                    Log.e(tag, response.responseMessage())
                    DataResponse.Error(ScreenMessage.defaultInAppMessage())
                }
            }
        } catch (e: HttpException) {
            Log.e(tag, e.httpExceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic catch so the calling coroutine is
            // cancelled rather than handed an Error.
            throw e
        } catch (e: Exception) {
            Log.e(tag, e.exceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        }
}
