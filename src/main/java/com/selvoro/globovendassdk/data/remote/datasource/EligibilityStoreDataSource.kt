/*
 * Posts an eligibility request and reduces the answer to success or a ScreenMessage. The domain
 * request is converted to a DTO and sent through ServiceApi. A 4xx error body is parsed with the
 * injected converter, and every other failure falls back to the default message.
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
import com.selvoro.globovendassdk.domain.remote.model.EligibilityStoreRequest
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class EligibilityStoreDataSource(
    private val service: ServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) {

    private val tag = "EligibilityStoreDataSource"

    /**
     * A successful status yields Result.Success(Unit), and the response body is not read.
     */
    suspend fun getEligibility(request: EligibilityStoreRequest): Result<Unit, ScreenMessage> = try {
        val response = service.eligibilityStore(request.convertToDto())

        if (response.isSuccessful) {
            Result.Success(Unit)
        } else if (response.code().is4xxFamily()) {
            Log.e(tag, response.responseMessage())
            // The converter turns the raw error body into a ScreenMessageDTO, which convertToModel
            // then maps to the domain ScreenMessage.
            Result.Error(converter.convert(response.errorBody())!!.convertToModel())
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
