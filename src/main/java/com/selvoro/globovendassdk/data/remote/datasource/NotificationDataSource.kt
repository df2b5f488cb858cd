/*
 * Posts a string as a plain-text notification through ServiceApi on a configurable dispatcher and
 * reports the outcome as a Result. sendNotification wraps the value in a text/plain request body
 * and passes it to service.notification. A successful response maps to Success(Unit). An
 * unsuccessful response, an HttpException or any other Exception is logged under one tag and
 * mapped to Error carrying the default in-app ScreenMessage.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class NotificationDataSource internal constructor(
    private val service: ServiceApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private val tag = "NotificationDataSource"

    suspend fun sendNotification(value: String): Result<Unit, ScreenMessage> =
        withContext(dispatcher) {
            try {
                val response = value.toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
                    .run {
                        service.notification(this)
                    }

                // A non-2xx status arrives here as a response rather than an exception, so it is
                // checked and logged through responseMessage.
                if (response.isSuccessful) {
                    Result.Success(Unit)
                } else {
                    Log.e(tag, response.responseMessage())
                    Result.Error(ScreenMessage.defaultInAppMessage())
                }

            } catch (exception: HttpException) {
                // This branch must stay ahead of the generic Exception catch, which would
                // otherwise also match HttpException and make this branch unreachable.
                Log.e(tag, exception.httpExceptionMessage())
                Result.Error(ScreenMessage.defaultInAppMessage())

            } catch (exception: Exception) {
                Log.e(tag, exception.exceptionMessage())
                Result.Error(ScreenMessage.defaultInAppMessage())
            }
        }
}
