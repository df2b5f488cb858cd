/*
 * Requests billing details for a list of SKUs and maps the HTTP response into a Result. A
 * successful response with a body is mapped item by item. For codes accepted by is4xxFamily, the
 * injected converter parses the error body into a server message. All other failures are logged
 * under the tag and get the default in-app message.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel as convertScreenMessage
import com.selvoro.globovendassdk.data.remote.model.ScreenMessageDTO
import com.selvoro.globovendassdk.data.remote.service.is4xxFamily
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.BillingInformation
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches billing details for store SKUs and turns every outcome into a Result, so no exception
 * other than cancellation reaches callers.
 */
internal class PlanInformationDataSource(
    private val service: ServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) {

    private val tag = "PlanInformationDataSource"

    suspend fun getBasePlanAndOffer(skus: List<String>): Result<List<BillingInformation>, ScreenMessage> {

        return try {
            val response = service.getBasePlanAndOffer(skus)
            if (response.isSuccessful && response.body() != null) {
                // Here convertToModel resolves to the same-package BillingInformationDTO
                // extension, because the mappers function is imported under an alias.
                Result.Success(response.body()!!.map { it.convertToModel() })
            } else if (response.code().is4xxFamily()) {
                Log.e(tag, response.responseMessage())

                // A null error body or a null conversion result makes !! throw, and the generic
                // catch then returns the default message.
                Result.Error(converter.convert(response.errorBody())!!.convertScreenMessage())
            } else {
                Log.e(tag, response.responseMessage())

                Result.Error(ScreenMessage.defaultInAppMessage())
            }
        } catch (ex: HttpException) {
            Log.e(tag, ex.httpExceptionMessage())

            Result.Error(ScreenMessage.defaultInAppMessage())
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Log.e(tag, ex.exceptionMessage())

            Result.Error(ScreenMessage.defaultInAppMessage())
        }
    }
}
