/*
 * Sends the version-two precheckout request, built from the store token, store country and origin
 * id, and maps the response into a Result of PrecheckoutModelV2 or InAppMessage. A successful
 * response with a body is mapped to the model. Codes accepted by is4xxFamily are logged, and their
 * error body is converted into a server-provided InAppMessage. Other failures yield the default
 * message without logging. If anything in the try throws, the stack trace is printed and the
 * method falls through to the default-message error at its end.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel as convertToInAppMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel as convertToPrecheckoutModelV2
import com.selvoro.globovendassdk.data.remote.model.InAppMessageDTO
import com.selvoro.globovendassdk.data.remote.model.precheckout.PrecheckoutRequestV2DTO
import com.selvoro.globovendassdk.data.remote.service.is4xxFamily
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import com.selvoro.globovendassdk.domain.remote.model.precheckout.PrecheckoutModelV2
import okhttp3.ResponseBody
import retrofit2.Converter

internal class PreCheckoutV2DataSource(
    private val service: ServiceApi,
    private val converter: Converter<ResponseBody, InAppMessageDTO>
) {

    suspend fun precheckout(
        storeToken: String?,
        storeGeoCountry: String,
        originId: String
    ): Result<PrecheckoutModelV2, InAppMessage> {

        try {
            val precheckoutRequestV2 = PrecheckoutRequestV2DTO(
                storeToken,
                storeGeoCountry,
                originId
            )

            // Inside run the Response is the receiver, so isSuccessful, body() and code() read
            // from it, and the inner return exits precheckout itself.
            return service.precheckoutV2(precheckoutRequestV2).run {
                return if (isSuccessful && body() != null) {
                    Result.Success(body()!!.convertToPrecheckoutModelV2())
                } else if (code().is4xxFamily()) {

                    Log.e("PreCheckoutV2DataSource", responseMessage())
                    Result.Error(converter.convert(this.errorBody())!!.convertToInAppMessage())

                } else {

                    Result.Error(InAppMessage.defaultInAppMessage())
                }
            }
        } catch (error: Exception) {
            error.printStackTrace()
            println(Unit)
        }
        return Result.Error(InAppMessage.defaultInAppMessage())
    }
}
