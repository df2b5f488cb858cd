/*
 * Fetches the cities of one state from the sales service and returns them to callers as a
 * DataResponse. A successful response with a body has its cities converted to domain City objects.
 * A non-success status, a missing body or a thrown exception other than cancellation is logged
 * under the class tag and mapped to the default in-app message, so callers get no raw status or
 * error body.
 */
package com.selvoro.globovendassdk.core.data.city

import android.util.Log

import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.domain.city.City
import com.selvoro.globovendassdk.core.domain.city.GetCitiesByStateRepository
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

import retrofit2.HttpException

import kotlin.coroutines.cancellation.CancellationException

internal class GetCitiesByStateRepositoryImpl(
    private val service: SalesServiceApi
) : GetCitiesByStateRepository {

    private val tag = "GetCitiesByStateRepositoryImpl"

    /**
     * Rethrows only cancellation: network, HTTP and parsing failures all become an Error with
     * the default message.
     */
    override suspend fun getCitiesByState(stateCode: String): DataResponse<List<City>, ScreenMessage> =
        try {
            val response = service.getCitiesByState(stateCode)
            // Both checks are needed: a successful status with no body, such as a 204, goes to the
            // Error branch, which also keeps the !! below from throwing.
            if (response.isSuccessful && response.body() != null) {
                DataResponse.Success(response.body()!!.cities.convertToModel())
            } else {
                // Only the log line tells these causes apart; the caller sees the same default
                // message for every non-success response.
                Log.e(tag, response.responseMessage())
                DataResponse.Error(ScreenMessage.defaultInAppMessage())
            }
        } catch (exception: HttpException) {
            // Thrown HTTP failures get their own log format but the same default Error as other
            // failures.
            Log.e(tag, exception.httpExceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e(tag, exception.exceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        }
}
