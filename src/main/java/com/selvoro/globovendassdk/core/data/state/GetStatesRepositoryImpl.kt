/*
 * Fetches the list of states from the sales service and turns the DTOs into domain State models
 * wrapped in DataResponse.Success. A failed response, a null body, an HttpException or any other
 * exception is logged under this class's tag and becomes the same default in-app ScreenMessage
 * error, so callers cannot tell these failures apart.
 */
package com.selvoro.globovendassdk.core.data.state

import android.util.Log

import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.domain.state.GetStatesRepository
import com.selvoro.globovendassdk.core.domain.state.State
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

import retrofit2.HttpException

import kotlin.coroutines.cancellation.CancellationException

internal class GetStatesRepositoryImpl(
    private val service: SalesServiceApi
) : GetStatesRepository {

    private val tag: String = "GetStatesRepositoryImpl"

    override suspend fun getStates(): DataResponse<List<State>, ScreenMessage> {
        return try {
            val response = service.getStates()
            val states = response.body()
            // Both checks are needed: a successful status with an empty body still yields Error.
            if (response.isSuccessful && states != null) {
                DataResponse.Success(states.states.convertToModel())
            } else {
                Log.e(tag, response.responseMessage())
                DataResponse.Error(ScreenMessage.defaultInAppMessage())
            }
        } catch (exception: HttpException) {
            Log.e(tag, exception.httpExceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e(tag, exception.exceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        }
    }
}
