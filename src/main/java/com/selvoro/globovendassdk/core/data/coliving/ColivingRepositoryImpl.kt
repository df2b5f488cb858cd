/*
 * Looks up coliving data for a product SKU from the sales service and wraps it in a DataResponse.
 * A success with a body is converted to the domain Coliving. A 4xx response carries a screen
 * message written by the server, which the injected Retrofit converter parses from the error body.
 * Every other status, and any exception other than cancellation, is logged and mapped to the
 * default in-app message.
 */
package com.selvoro.globovendassdk.core.data.coliving

import android.util.Log

import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.data.bff.is4xxFamily
import com.selvoro.globovendassdk.core.data.error.ScreenMessageDTO
import com.selvoro.globovendassdk.core.data.error.convertToModel
import com.selvoro.globovendassdk.core.domain.coliving.Coliving
import com.selvoro.globovendassdk.core.domain.coliving.ColivingRepository
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException

import kotlin.coroutines.cancellation.CancellationException

internal class ColivingRepositoryImpl(
    private val service: SalesServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) : ColivingRepository {

    private val tag = "ColivingRepositoryImpl"

    /**
     * Rethrows only cancellation: every failure becomes DataResponse.Error, either
     * server-provided or the default message.
     */
    override suspend operator fun invoke(productSku: String): DataResponse<Coliving, ScreenMessage> {
        return try {
            val response = service.coliving(productSku)
            if (response.isSuccessful && response.body() != null) {
                DataResponse.Success(response.body()!!.convertToModel())
            } else if (response.code().is4xxFamily()) {
                Log.e(tag, response.responseMessage())
                // A parse failure, or a null result hitting !!, throws into the generic Exception
                // catch below, so a malformed 4xx body still yields the default message instead of
                // crashing.
                DataResponse.Error(converter.convert(response.errorBody())!!.convertToModel())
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
