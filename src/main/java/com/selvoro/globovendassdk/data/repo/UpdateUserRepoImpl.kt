/*
 * Sends updated user data to the BFF service, built from a PreCheckoutRequest, and reports the
 * result as a DataResponse whose error side is a plain string. The request is converted to a DTO
 * once. That DTO supplies both the path id and the body of BFFServiceApi.updateUser, so both come
 * from the same conversion. The caller gets no parsed server message, only text built from the
 * response or the exception.
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.precheckout.PreCheckoutRequestConverter
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutRequest
import com.selvoro.globovendassdk.domain.repositories.UpdateUserRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class UpdateUserRepoImpl(
    private val converter: PreCheckoutRequestConverter,
    private val service: BFFServiceApi
) : UpdateUserRepository {

    private val TAG = "UpdateUserRepoImpl"

    override suspend fun updateUser(
        preCheckoutRequest: PreCheckoutRequest
    ): DataResponse<Unit, String> {
        // Any exception but cancellation, from conversion through the call, becomes
        // DataResponse.Error; only a successful response yields Success.
        return try {
            val dtoRequest = converter.convertToDto(preCheckoutRequest)
            // The path obdeRix comes from the converted DTO, so it always matches the id inside
            // the request body.
            val response = service.updateUser(dtoRequest.createSubscription.obdeRix, dtoRequest)
            if (response.isSuccessful) {
                return DataResponse.Success(Unit)
            } else {
                Log.e(TAG, response.responseMessage())
                // A non-2xx reply's error body is never read; the caller gets the same
                // responseMessage() text that was just logged.
                return DataResponse.Error(response.responseMessage())
            }
        } catch (e: HttpException) {
            Log.e(TAG, e.httpExceptionMessage())
            // The HttpException text is both logged and handed back to the caller unchanged.
            return DataResponse.Error(e.httpExceptionMessage())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, e.exceptionMessage())
            return DataResponse.Error(e.exceptionMessage())
        }
    }
}
