/*
 * Sends a subscription confirmation to the BFF service and reports the outcome as a DataResponse
 * whose error side is a ScreenMessage the app can show. The domain request is converted to a DTO
 * and sent through BFFServiceApi, and the Retrofit Response is then sorted into three cases. A
 * successful reply yields Success(Unit). An error reply with a body is parsed by
 * screenMessageConverter. Any other failure or exception falls back to
 * ScreenMessage.defaultInAppMessage().
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.SubscriptionConfirmationRequestConverter
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.SubscriptionConfirmationRequest
import com.selvoro.globovendassdk.domain.repositories.SubscriptionConfirmationRepository
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class SubscriptionConfirmationRepoImpl(
    private val converter: SubscriptionConfirmationRequestConverter,
    private val screenMessageConverter: Converter<ResponseBody, ScreenMessage>,
    private val service: BFFServiceApi
) : SubscriptionConfirmationRepository {

    private val TAG = "SubscriptionConfirmationRepoImpl"

    override suspend fun subscriptionConfirmation(
        subscriptionConfirmationRequest: SubscriptionConfirmationRequest
    ): DataResponse<Unit, ScreenMessage> {
        return try {
            val dtoRequest = converter.convertToDto(subscriptionConfirmationRequest)

            val response = service.subscriptionConfirmation(dtoRequest)
            if (response.isSuccessful) {
                return DataResponse.Success(Unit)
            } else if (response.errorBody() != null) {
                return DataResponse.Error(
                    screenMessageConverter.convert(response.errorBody()!!) as ScreenMessage
                )
            } else {
                // With no body to parse, only the status text is logged and the user gets the
                // default message.
                Log.e(TAG, response.responseMessage())
                return DataResponse.Error(ScreenMessage.defaultInAppMessage())
            }
        } catch (e: HttpException) {
            Log.e(TAG, e.httpExceptionMessage())
            return DataResponse.Error(ScreenMessage.defaultInAppMessage())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, e.exceptionMessage())
            return DataResponse.Error(ScreenMessage.defaultInAppMessage())
        }
    }
}
