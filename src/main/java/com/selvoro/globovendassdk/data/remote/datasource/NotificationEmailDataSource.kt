/*
 * Asks the service to send a notification for a product SKU and reports plain success or a
 * ScreenMessage. The SKU is wrapped in NotificationTapumeDTO, and no error body is ever decoded,
 * since this class has no converter.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.model.NotificationTapumeDTO
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class NotificationEmailDataSource(
    private val service: ServiceApi
) {

    private val tag = "NotificationEmailDataSource"

    /**
     * The result carries no data: Unit on success and the default ScreenMessage on every kind of
     * failure.
     */
    suspend fun sendEmail(productSku: String): Result<Unit, ScreenMessage> = try {
        val response = service.notificationTapume(NotificationTapumeDTO(productSku))

        if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            Log.e(tag, response.responseMessage())

            Result.Error(ScreenMessage.defaultInAppMessage())
        }
    } catch (e: HttpException) {
        Log.e(tag, e.httpExceptionMessage())

        Result.Error(ScreenMessage.defaultInAppMessage())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(tag, e.exceptionMessage())

        Result.Error(ScreenMessage.defaultInAppMessage())
    }
}
