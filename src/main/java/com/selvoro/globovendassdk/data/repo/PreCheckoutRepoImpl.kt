/*
 * Sends a pre-checkout request to the BFF service and maps the outcome to DataResponse, with a
 * ScreenMessage as the error type. The domain request is converted to a DTO and sent, and a
 * successful reply is converted back only when it carries a draftCartId. A non-2xx reply has its
 * error body parsed into the server's ScreenMessage. Any exception, and a 2xx reply that lacks a
 * draftCartId, yields ScreenMessage.defaultInAppMessage().
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.precheckout.PreCheckoutRequestConverter
import com.selvoro.globovendassdk.data.mappers.precheckout.PreCheckoutResponseConverter
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutResponse
import com.selvoro.globovendassdk.domain.repositories.PreCheckoutRepository
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class PreCheckoutRepoImpl constructor(
    private val service: BFFServiceApi,
    private val converterRequest: PreCheckoutRequestConverter,
    private val converterResponse: PreCheckoutResponseConverter,
    private val screenMessageConverter: Converter<ResponseBody, ScreenMessage>
) : PreCheckoutRepository {
    private val TAG = "PreCheckoutRepoImpl"

    override suspend fun precheckout(
        preCheckoutRequest: PreCheckoutRequest
    ): DataResponse<PreCheckoutResponse, ScreenMessage> {
        try {
            val request = converterRequest.convertToDto(preCheckoutRequest)
            val response = service.precheckout(request)
            if (response.isSuccessful && response.body() != null) {
                // A 2xx reply without a draftCartId is treated as a failure, so callers only ever
                // receive a Success that has one.
                return if (response.body()?.draftCartId != null) {
                    val preCheckoutResponse = converterResponse.convertToModel(response.body()!!)
                    DataResponse.Success(preCheckoutResponse)
                } else {
                    Log.e(TAG, "DraftCartId is null...")
                    DataResponse.Error(ScreenMessage.defaultInAppMessage())
                }
            }
            Log.e(TAG, response.responseMessage())
            // Reached for non-2xx replies and for 2xx replies with a null body. If the converter
            // throws or returns null, the exception (or the !!) is caught by the generic Exception
            // catch below, which returns the default message instead.
            val errorResponse = screenMessageConverter.convert(response.errorBody())!!
            return DataResponse.Error(errorResponse)

        } catch (httpException: HttpException) {
            Log.e(TAG, httpException.httpExceptionMessage())
            return DataResponse.Error(ScreenMessage.defaultInAppMessage())
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e(TAG, exception.exceptionMessage())
            return DataResponse.Error(ScreenMessage.defaultInAppMessage())
        }
    }
}
