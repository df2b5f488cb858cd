/*
 * Fetches the cities for the given country value from the BFF service and maps them to domain City
 * models, with a plain String as the error type. Every failure is logged, whether it is an
 * unsuccessful response, an HttpException or any other exception. The same log text is then
 * returned as the error, so callers receive a diagnostic string rather than a ScreenMessage.
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.CityConverter
import com.selvoro.globovendassdk.domain.model.City
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.repositories.CityRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class CityRepositoryImpl(
    private val converter: CityConverter,
    private val service: BFFServiceApi
) : CityRepository {

    private val TAG = "CityRepositoryImpl"

    override suspend fun getCity(country: String): DataResponse<List<City>, String> {
        try {
            val response = service.citiesByState(country)

            // A 2xx status with a null body counts as a failure, so Success always carries a list
            // converted from an actual response body.
            return if (response.isSuccessful && response.body() != null) {
                DataResponse.Success(
                    converter.toListModel(
                        citiesDTO = response.body() ?: emptyList()
                    )
                )
            } else {
                Log.e(TAG, response.responseMessage())
                DataResponse.Error(
                    response.responseMessage()
                )
            }
        } catch (exception: HttpException) {
            Log.e(TAG, exception.httpExceptionMessage())

            return DataResponse.Error(
                exception.httpExceptionMessage()
            )
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops rather than receiving an
            // Error.
            throw exception
        } catch (exception: Exception) {
            Log.e(TAG, exception.exceptionMessage())

            return DataResponse.Error(
                exception.exceptionMessage()
            )
        }
    }
}
