/*
 * Fetches the complementary forms for a product from the BFF service and wraps the outcome in
 * DataResponse: a converted FormsResponse on success, or a String message on any failure. Each
 * failure path logs under TAG and returns the same text it logs, while coroutine cancellation is
 * rethrown rather than returned.
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.FormsConverter
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.FormsResponse
import com.selvoro.globovendassdk.domain.repositories.FormsRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class FormsRepoImpl constructor(
    private val converter: FormsConverter,
    private val service: BFFServiceApi
) : FormsRepository {
    private val TAG = "FormsRepoImpl"

    override suspend fun getForms(skuProductId: String): DataResponse<FormsResponse, String> {
        try {
            val response = service.complementaryFormsByProduct(skuProductId)
            // Success needs both a 2xx status and a non-null body, so the !! below cannot fail; a
            // 2xx reply with no body falls through to the error branch.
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
