/*
 * Fetches the agreement for a SKU product id from the sales service and wraps it in a
 * DataResponse. A successful response with a body becomes Success with the converted model; every
 * other outcome is logged under a fixed tag and becomes an Error with the default in-app message.
 */
package com.selvoro.globovendassdk.core.data.agreement

import android.util.Log

import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.data.error.ScreenMessageDTO
import com.selvoro.globovendassdk.core.domain.agreement.AgreementRepository
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException

import kotlin.coroutines.cancellation.CancellationException

internal class AgreementRepositoryImpl(
    private val service: SalesServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) : AgreementRepository {

    private val tag = "AgreementRepositoryImpl"

    /**
     * Failed responses and thrown exceptions, cancellation aside, are logged and returned as Error
     * with the default in-app message.
     */
    override suspend fun getAgreement(skuProductId: String): DataResponse<Agreement, ScreenMessage> {
        return try {
            val response = service.agreement(skuProductId)
            val body = response.body()
            // A successful status with a null body is still treated as a failure.
            if (response.isSuccessful && body != null) {
                DataResponse.Success(body.convertToModel())
            } else {
                Log.e(tag, response.responseMessage())
                DataResponse.Error(ScreenMessage.defaultInAppMessage())
            }
        } catch (throwable: HttpException) {
            Log.e(tag, throwable.httpExceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            Log.e(tag, throwable.exceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        }
    }
}
