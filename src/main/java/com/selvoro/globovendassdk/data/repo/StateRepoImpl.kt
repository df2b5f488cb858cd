/*
 * Loads the list of states for a country from the BFF service and converts it to domain State
 * objects, returning DataResponse with a String message on failure. Errors are logged under TAG
 * and returned with the same text, and coroutine cancellation is rethrown.
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.StateConverter
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.State
import com.selvoro.globovendassdk.domain.repositories.StateRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class StateRepoImpl constructor(
    private val converter: StateConverter,
    private val service: BFFServiceApi
) : StateRepository {
    private val TAG = "StateRepoImpl"

    override suspend fun getState(countryId: String): DataResponse<List<State>, String> {
        try {
            val response = service.states(countryId)
            // A 2xx reply holding an empty list still passes that list to toListModel and returns
            // Success; only a null body or a non-2xx status goes to the error branch.
            if (response.isSuccessful && response.body() != null) {
                return DataResponse.Success(
                    converter.toListModel(response.body() ?: emptyList())
                )
            }
            Log.e(TAG, response.responseMessage())
            return DataResponse.Error(response.responseMessage())
        } catch (httpException: HttpException) {
            Log.e(TAG, httpException.httpExceptionMessage())
            return DataResponse.Error(httpException.httpExceptionMessage())
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e(TAG, exception.exceptionMessage())
            return DataResponse.Error(exception.exceptionMessage())
        }
    }
}
