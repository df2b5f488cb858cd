/*
 * Fetches base plan and offer data for a list of SKUs through SalesServiceApi and wraps the
 * outcome in DataResponse. A successful response with a non-null body becomes a list of
 * BillingInformation. A 4xx response is turned into a ScreenMessage by parsing the backend's error
 * body with the injected converter. Any other failure falls back to
 * ScreenMessage.defaultInAppMessage(). Each failure path logs under the same tag before it
 * returns.
 */
package com.selvoro.globovendassdk.core.data.billinginfo

import android.util.Log
import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.data.bff.is4xxFamily
import com.selvoro.globovendassdk.core.data.error.ScreenMessageDTO
import com.selvoro.globovendassdk.core.data.error.convertToModel
import com.selvoro.globovendassdk.core.domain.billinginfo.BillingInfoRepository
import com.selvoro.globovendassdk.core.domain.billinginfo.BillingInformation
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns the billing feature-toggle call into domain models; exceptions other than cancellation are
 * caught and returned as DataResponse.Error instead of propagating.
 */
internal class BillingInfoRepositoryImpl(
    private val service: SalesServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO?>
) : BillingInfoRepository {

    private val tag = "BillingInfoRepositoryImpl"

    override suspend fun getBasePlanAndOffer(
        skus: List<String>
    ): DataResponse<List<BillingInformation>, ScreenMessage> {
        return try {
            val response = service.getBasePlanAndOffer(skus)
            val body = response.body()

            // A 2xx response with a null body fails this check, and because its code is not 4xx it
            // takes the default-message branch: a 204 with no content, for example, returns
            // defaultInAppMessage().
            if (response.isSuccessful && body != null) {
                val billingInformation = body.map { it.convertToModel() }
                DataResponse.Success(billingInformation)
            } else {
                if (response.code().is4xxFamily()) {
                    Log.e(tag, response.responseMessage())
                    // If the converter returns null, !! throws NullPointerException, and the
                    // generic Exception handler below turns it into the default message.
                    DataResponse.Error(converter.convert(response.errorBody())!!.convertToModel())
                } else {
                    Log.e(tag, response.responseMessage())
                    DataResponse.Error(ScreenMessage.defaultInAppMessage())
                }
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
