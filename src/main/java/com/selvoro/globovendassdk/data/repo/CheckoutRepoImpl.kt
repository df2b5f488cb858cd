/*
 * Sends a checkout request to the BFF service and turns every outcome into a DataResponse holding
 * either Unit or a ScreenMessage. The domain request is converted to a DTO and sent, and any 2xx
 * response becomes Success. A non-2xx response becomes a ScreenMessage parsed from its error body,
 * or the default in-app message when there is no error body. Thrown exceptions are logged and
 * mapped to the default message, while cancellation is rethrown.
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.CheckoutConverter
import com.selvoro.globovendassdk.domain.model.CheckoutRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.repositories.CheckoutRepository
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class CheckoutRepoImpl(
    private val converter: CheckoutConverter,
    private val screenMessageConverter: Converter<ResponseBody, ScreenMessage>,
    private val service: BFFServiceApi
) : CheckoutRepository {

    private val TAG = "CheckoutRepoImpl"

    override suspend fun checkout(checkoutInput: CheckoutRequest): DataResponse<Unit, ScreenMessage> {
        try {
            val dto = converter.convertToDto(checkoutRequest = checkoutInput)
            val response = service.checkout(dto)

            if (response.isSuccessful) {
                return DataResponse.Success(success = Unit)
            } else {
                // The message from the server's error body is preferred over the default one. If
                // the converter returns null, the !! throws a NullPointerException, and the
                // generic catch below turns it into the default message.
                return if (response.errorBody() != null) {
                    DataResponse.Error(
                        error =
                        screenMessageConverter.convert(response.errorBody())!!
                    )
                } else {
                    Log.e(TAG, response.responseMessage())

                    return DataResponse.Error(
                        ScreenMessage.defaultInAppMessage()
                    )
                }
            }
        } catch (exception: HttpException) {
            Log.e(TAG, exception.httpExceptionMessage())

            return DataResponse.Error(
                ScreenMessage.defaultInAppMessage()
            )
        } catch (exception: CancellationException) {
            // Rethrown before the generic Exception catch so that coroutine cancellation
            // propagates instead of being reported as a failed checkout.
            throw exception
        } catch (exception: Exception) {
            Log.e(TAG, exception.exceptionMessage())

            return DataResponse.Error(
                ScreenMessage.defaultInAppMessage()
            )
        }
    }
}
