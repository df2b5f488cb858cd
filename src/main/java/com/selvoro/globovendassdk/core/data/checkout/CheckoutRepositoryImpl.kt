/*
 * Sends a checkout to the sales service and turns every outcome into a DataResponse. The domain
 * request is converted to a DTO and passed to SalesServiceApi. The response status then picks one
 * of three results: success, a client error whose body is decoded into a screen message, or the
 * default in-app message.
 */
package com.selvoro.globovendassdk.core.data.checkout

import android.util.Log
import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.data.bff.is4xxFamily
import com.selvoro.globovendassdk.core.data.error.ScreenMessageDTO
import com.selvoro.globovendassdk.core.data.error.convertToModel
import com.selvoro.globovendassdk.core.domain.checkout.CheckoutRepository
import com.selvoro.globovendassdk.core.domain.checkout.CheckoutRequest
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The injected converter only decodes the error bodies of client-error responses into
 * ScreenMessageDTO.
 */
internal class CheckoutRepositoryImpl(
    private val service: SalesServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) : CheckoutRepository {

    private val tag = "CheckoutRepositoryImpl"

    /**
     * Rethrows only cancellation. Every failure is logged and returned as DataResponse.Error
     * carrying a ScreenMessage; success carries Unit.
     */
    override suspend fun checkout(request: CheckoutRequest): DataResponse<Unit, ScreenMessage> {
        return try {
            val dto = request.convertToDto()
            val response = service.checkout(dto)
            if (response.isSuccessful) {
                DataResponse.Success(Unit)
            } else {
                // Only statuses that pass is4xxFamily have their error body decoded; any other
                // failure status, such as 500, gets the default message.
                if (response.code().is4xxFamily()) {
                    Log.e(tag, response.responseMessage())
                    val dtoDto = converter.convert(response.errorBody())
                    // If the converter returns null, the !! throws, and the generic Exception
                    // catch below returns the default message instead.
                    val message = dtoDto!!.convertToModel()
                    DataResponse.Error(message)
                } else {
                    Log.e(tag, response.responseMessage())
                    val message = ScreenMessage.defaultInAppMessage()
                    DataResponse.Error(message)
                }
            }
        } catch (ex: HttpException) {
            // This catch only logs through the HttpException formatter; the result it returns
            // matches the generic failure path.
            Log.e(tag, ex.httpExceptionMessage())
            val message = ScreenMessage.defaultInAppMessage()
            DataResponse.Error(message)
        } catch (ex: CancellationException) {
            // This catch sits before the generic Exception catch so coroutine cancellation
            // propagates instead of becoming an Error result.
            throw ex
        } catch (ex: Exception) {
            Log.e(tag, ex.exceptionMessage())
            val message = ScreenMessage.defaultInAppMessage()
            DataResponse.Error(message)
        }
    }
}
