/*
 * Sends a pre-checkout request to the sales service and wraps the outcome in a DataResponse
 * instead of throwing. The response is classified as success, client error or other failure, and
 * each failure is logged under one tag. Client errors decode the error body through the injected
 * converter into a screen message. Every other failure, including thrown exceptions, falls back to
 * the default in-app message.
 */
package com.selvoro.globovendassdk.core.data.precheckout

import android.util.Log
import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.data.bff.is4xxFamily
import com.selvoro.globovendassdk.core.data.error.ScreenMessageDTO
import com.selvoro.globovendassdk.core.data.error.convertToModel
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutRepository
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.core.domain.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class PreCheckoutRepositoryImpl(
    private val service: SalesServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
): PreCheckoutRepository {

    private val tag = "PreCheckoutRepositoryImpl"

    override suspend fun precheckout(request: PreCheckoutRequest): DataResponse<PreCheckoutResponse, ScreenMessage> {
        return try {
            val response = service.precheckout(request.convertToDto())
            when {
                // Both checks are needed: a successful status with an empty body falls through to
                // the later branches instead of reaching the non-null assertion.
                response.isSuccessful && response.body() != null -> {
                    DataResponse.Success(response.body()!!.convertToModel())
                }
                response.code().is4xxFamily() -> {
                    Log.e(tag, response.responseMessage())
                    // If the error body or its decoded value is null, the assertion throws and the
                    // generic catch below returns the default message.
                    val error = converter.convert(response.errorBody())!!.convertToModel()
                    DataResponse.Error(error)
                }
                else -> {
                    Log.e(tag, response.responseMessage())
                    DataResponse.Error(ScreenMessage.defaultInAppMessage())
                }
            }
        } catch (httpException: HttpException) {
            Log.e(tag, httpException.httpExceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(tag, e.exceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        }
    }
}
