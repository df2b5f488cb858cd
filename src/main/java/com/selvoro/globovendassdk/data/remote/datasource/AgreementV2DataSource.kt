/*
 * Loads an agreement by slug from the second agreement endpoint and returns failures as
 * InAppMessage instead of ScreenMessage. The flow matches the SKU-based agreement source. A
 * successful response with a non-null body maps to Agreement. Every failing status, missing body
 * or thrown exception is logged and replaced by the default InAppMessage.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class AgreementV2DataSource(
    private val service: ServiceApi
) {

    private val tag: String = "AgreementDataSource"

    suspend fun getAgreement(
        slug: String,
    ): Result<Agreement, InAppMessage> {
        try {
            val response = service.agreementV2(slug)
            val body = response.body()

            return if (response.isSuccessful && body != null) {
                val agreement = body.convertToModel()
                Result.Success(agreement)
            } else {
                Log.e(tag, response.responseMessage())
                Result.Error(InAppMessage.defaultInAppMessage())
            }
        } catch (ex: HttpException) {
            Log.e(tag, ex.httpExceptionMessage())
            return Result.Error(InAppMessage.defaultInAppMessage())
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Log.e(tag, ex.exceptionMessage())
            return Result.Error(InAppMessage.defaultInAppMessage())
        }
    }

}
