/*
 * Looks up a purchase through the BFF service: the domain query is converted to a DTO, sent with
 * getPurchase, and a successful body is converted to a QuerySubscriptionResponse. Failures come
 * back as a String message inside DataResponse.Error, logged under TAG with the same text, and
 * cancellation is rethrown.
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.QuerySubscriptionRequestConverter
import com.selvoro.globovendassdk.data.mappers.QuerySubscriptionResponseConverter
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionRequest
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionResponse
import com.selvoro.globovendassdk.domain.repositories.QuerySubscriptionRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class QuerySubscriptionRepoImpl constructor(
    private val converter: QuerySubscriptionResponseConverter,
    private val converterRequest: QuerySubscriptionRequestConverter,
    private val service: BFFServiceApi
) : QuerySubscriptionRepository {
    private val TAG = "QuerySubscriptionRepoImpl"

    override suspend fun getPurchase(
        querySubscriptionRequest: QuerySubscriptionRequest
    ): DataResponse<QuerySubscriptionResponse, String> {
        try {
            // Conversion runs inside the try, so an exception from the request converter is also
            // turned into an Error result by the generic catch.
            val querySubscriptionRequestDTO =
                converterRequest.convertToDto(querySubscriptionRequest)
            val response = service.getPurchase(querySubscriptionRequestDTO)
            // A 2xx status with a null body counts as failure and falls through to the
            // responseMessage error.
            if (response.isSuccessful && response.body() != null) {
                return DataResponse.Success(converter.convertToModel(response.body()!!))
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
