/*
 * Converts a domain PreCheckoutRequest to its DTO, posts it through the service and maps the
 * response into a Result. A successful response with a body becomes a PreCheckoutResponse. For
 * codes accepted by is4xxFamily, the injected converter parses the error body into a
 * ScreenMessage. Other failures are logged under the tag and yield the default in-app message.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToDto
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel as convertToPreCheckoutResponse
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel as convertScreenMessage
import com.selvoro.globovendassdk.data.remote.model.ScreenMessageDTO
import com.selvoro.globovendassdk.data.remote.service.is4xxFamily
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PreCheckoutResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class PreCheckoutDataSource(
    private val service: ServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) {

    private val tag = "PreCheckoutDataSource"

    suspend fun precheckout(request: PreCheckoutRequest):
            Result<PreCheckoutResponse, ScreenMessage> {

        return try {

            // Conversion runs inside the try, so an exception while building the DTO is also
            // logged and mapped to the default message.
            val preCheckoutRequestDTO = request.convertToDto()

            val response = service.precheckout(preCheckoutRequestDTO)
            if (response.isSuccessful && response.body() != null) {
                return Result.Success(response.body()!!.convertToPreCheckoutResponse())
            } else if (response.code().is4xxFamily()) {
                Log.e(tag, response.responseMessage())

                // Both mappers functions are named convertToModel, hence the two aliases. A null
                // error body or a null conversion makes !! throw, and the generic catch turns that
                // into the default message.
                Result.Error(converter.convert(response.errorBody())!!.convertScreenMessage())
            } else {
                Log.e(tag, response.responseMessage())
                Result.Error(
                    ScreenMessage.defaultInAppMessage()
                )
            }

        } catch (ex: HttpException) {
            Log.e(tag, ex.httpExceptionMessage())

            Result.Error(ScreenMessage.defaultInAppMessage())
        } catch (ex: CancellationException) {
            // Rethrown ahead of the generic catch so that cancelling the calling coroutine
            // propagates rather than becoming an error result.
            throw ex
        } catch (ex: Exception) {
            Log.e(tag, ex.exceptionMessage())
            Result.Error(
                ScreenMessage.defaultInAppMessage()
            )
        }
    }
}
