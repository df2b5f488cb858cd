/*
 * Fetches the agreement for a product SKU through ServiceApi and turns every outcome into a
 * Result, so errors never escape as exceptions. A successful response with a body is mapped to the
 * domain Agreement by convertToModel. A failing status, a missing body, an HttpException or any
 * other exception is logged under the class tag and becomes the default ScreenMessage.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel
import com.selvoro.globovendassdk.data.remote.model.ScreenMessageDTO
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class AgreementDataSource(
    private val service: ServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) {

    private val tag: String = "AgreementDataSource"

    suspend fun getAgreement(
        skuProductId: String,
    ): Result<Agreement, ScreenMessage> {
        try {
            val response = service.agreement(skuProductId)
            val body = response.body()

            // Both checks are needed: a 2xx status with a null body still counts as a failure and
            // yields the default message.
            return if (response.isSuccessful && body != null) {
                val agreement = body.convertToModel()
                Result.Success(agreement)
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
