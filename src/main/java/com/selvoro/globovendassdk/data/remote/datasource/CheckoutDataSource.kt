/*
 * Submits a checkout by converting the domain CheckoutRequest to its DTO, sending it through
 * ServiceApi and reducing the response to Result<Unit, ScreenMessage>. Success carries no data.
 * When is4xxFamily accepts the failing status, the error body is decoded with the injected
 * converter into the message the server sent. Other failing statuses and thrown exceptions fall
 * back to the default ScreenMessage, and each failure is logged under the class tag.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToDto
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel
import com.selvoro.globovendassdk.data.remote.model.ScreenMessageDTO
import com.selvoro.globovendassdk.data.remote.service.is4xxFamily
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.CheckoutRequest
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class CheckoutDataSource(
    private val service: ServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) {

    private val tag: String = "CheckoutDataSource"

    suspend fun checkout(
        request: CheckoutRequest
    ): Result<Unit, ScreenMessage> {
        try {
            val requestDto = request.convertToDto()
            val response = service.checkout(requestDto)

            return if (response.isSuccessful) {
                Result.Success(Unit)
            } else if (response.code().is4xxFamily()) {
                Log.e(tag, response.responseMessage())
                // The error body is decoded to a ScreenMessageDTO and mapped to the domain
                // message. If the conversion returns null, the !! throws, and the generic catch
                // below turns that into the default message.
                val screenMessage = converter.convert(response.errorBody())!!.convertToModel()
                Result.Error(screenMessage)
            } else {
                Log.e(tag, response.responseMessage())
                Result.Error(ScreenMessage.defaultInAppMessage())
            }
        } catch (ex: HttpException) {
            Log.e(tag, ex.httpExceptionMessage())
            return Result.Error(ScreenMessage.defaultInAppMessage())
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Log.e(tag, ex.exceptionMessage())
            return Result.Error(ScreenMessage.defaultInAppMessage())
        }
    }

}
