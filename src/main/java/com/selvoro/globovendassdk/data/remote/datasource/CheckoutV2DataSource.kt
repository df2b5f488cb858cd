/*
 * Performs a checkout for a cart named by store token, store geo country and cart id, building the
 * request DTO straight from these three values. The response becomes Result<Unit, InAppMessage>.
 * Success carries nothing. A status accepted by is4xxFamily yields the InAppMessage decoded from
 * the error body. Any other failing status or thrown exception yields the default InAppMessage.
 * Only the is4xxFamily branch writes to the log.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel
import com.selvoro.globovendassdk.data.remote.model.CheckoutRequestV2DTO
import com.selvoro.globovendassdk.data.remote.model.InAppMessageDTO
import com.selvoro.globovendassdk.data.remote.service.is4xxFamily
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class CheckoutV2DataSource(
    private val service: ServiceApi,
    private val converter: Converter<ResponseBody, InAppMessageDTO>
) {


    suspend fun checkout(
        storeToken: String,
        storeGeoCountry: String,
        cartId: String
    ): Result<Unit, InAppMessage> {
        try {
            val requestDto = CheckoutRequestV2DTO(
                storeToken = storeToken,
                storeGeoCountry = storeGeoCountry,
                cartId = cartId
            )

            val response = service.checkoutV2(requestDto)

            return if (response.isSuccessful) {
                Result.Success(Unit)
            } else if (response.code().is4xxFamily()) {
                Log.e("CheckoutV2DataSource", response.responseMessage())
                // Decoding depends on the injected converter. A null conversion result makes the
                // !! throw, and the final catch maps that to the default message.
                val inAppMessage = converter.convert(response.errorBody())!!.convertToModel()
                Result.Error(inAppMessage)
            } else {
                Result.Error(InAppMessage.defaultInAppMessage())
            }
        } catch (ex: HttpException) {
            return Result.Error(InAppMessage.defaultInAppMessage())
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            return Result.Error(InAppMessage.defaultInAppMessage())
        }
    }
}
