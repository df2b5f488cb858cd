/*
 * Checks eligibility through the BFF service, converting the domain request to a DTO and the
 * response body back into an Eligible model. When the response is 2xx and has a body, the
 * X-Sales-platform-active header is copied onto the model's salesPlatformActive. Otherwise the
 * error body is converted into the returned ScreenMessage. Thrown exceptions other than
 * cancellation are logged and mapped to the default in-app message.
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.eligible.EligibleConverter
import com.selvoro.globovendassdk.data.mappers.eligible.EligibleRequestConverter
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.selvoro.globovendassdk.domain.model.eligible.EligibleRequest
import com.selvoro.globovendassdk.domain.repositories.EligibleRepository
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class EligibleRepoImpl (
    private val converterRequest: EligibleRequestConverter,
    private val converterResponse: EligibleConverter,
    private val screenMessageConverter: Converter<ResponseBody, ScreenMessage>,
    private val service: BFFServiceApi
) : EligibleRepository {

    private val TAG = "EligibleRepoImpl"

    override suspend fun eligible(request: EligibleRequest): DataResponse<Eligible, ScreenMessage> {

        try {
            val requestDTO = converterRequest.convertToDto(request)
            val response = service.elegible(requestDTO)

            return if (response.isSuccessful && response.body() != null) {
                // A missing header becomes an empty string through orEmpty, so this path never
                // sets salesPlatformActive to null.
                val platformSales = response.headers().get("X-Sales-platform-active").orEmpty()

                DataResponse.Success(
                    (converterResponse.convertToModel(response.body()!!).apply {
                        salesPlatformActive = platformSales
                    })
                )
            } else {
                Log.e(TAG, response.responseMessage())
                // If the converter yields null, the !! throws, and the generic Exception catch
                // below returns the default message instead.
                DataResponse.Error(screenMessageConverter.convert(response.errorBody())!!)
            }
        } catch (exception: HttpException) {
            Log.e(TAG, exception.httpExceptionMessage())
            return DataResponse.Error(ScreenMessage.defaultInAppMessage())
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e(TAG, exception.exceptionMessage())
            return DataResponse.Error(ScreenMessage.defaultInAppMessage())
        }
    }

}
