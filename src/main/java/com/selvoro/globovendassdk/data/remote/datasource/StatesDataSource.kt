/*
 * Fetches the list of states from the service and returns them as domain State objects, or the
 * default ScreenMessage on any failure. It injects no error-body converter, so every unsuccessful
 * status is treated alike.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.domain.remote.model.State
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class StatesDataSource(private val service: ServiceApi) {

    private val tag = "StatesDataSource"

    suspend fun getStates(): Result<List<State>, ScreenMessage> {
        return try {
            val response = service.getStates()

            // A successful response with a null body also counts as a failure and is logged with
            // the response message.
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!.states.convertToModel())
            } else {
                Log.e(tag, response.responseMessage())

                Result.Error(ScreenMessage.defaultInAppMessage())
            }

        } catch (ex: HttpException) {
            Log.e(tag, ex.httpExceptionMessage())

            Result.Error(ScreenMessage.defaultInAppMessage())

        } catch (ex: CancellationException) {
            // Rethrown ahead of the generic catch so coroutine cancellation still propagates
            // instead of becoming an error result.
            throw ex
        } catch (ex: Exception) {
            Log.e(tag, ex.exceptionMessage())

            Result.Error(ScreenMessage.defaultInAppMessage())
        }
    }
}
