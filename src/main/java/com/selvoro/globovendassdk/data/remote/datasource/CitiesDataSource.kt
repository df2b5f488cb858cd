/*
 * Fetches the cities of one state by its state code and returns them as domain City objects inside
 * a Result. Only the cities list in the response body is mapped. A failing status, a missing body
 * or any thrown exception is logged under the class tag and becomes the default ScreenMessage,
 * while cancellation is rethrown to the caller.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.City
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class CitiesDataSource(
    private val service: ServiceApi
) {

    private val tag: String = "CitiesDataSource"

    suspend fun getCitiesByState(
        stateCode: String,
    ): Result<List<City>, ScreenMessage> {
        try {
            val response = service.getCitiesByState(stateCode)
            val body = response.body()

            return if (response.isSuccessful && body != null) {
                // Only status and body nullness are checked, so a response whose cities list is
                // empty still counts as success.
                val cities = body.cities.convertToModel()
                Result.Success(cities)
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
