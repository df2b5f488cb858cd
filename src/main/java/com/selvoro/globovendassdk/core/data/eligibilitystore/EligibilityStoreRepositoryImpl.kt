/*
 * Sends an eligibility-store request and reports the outcome as a DataResponse instead of
 * throwing. The domain request becomes a DTO, goes to SalesServiceApi.eligibilityStore, and the
 * HTTP response picks the result: success yields Unit, codes matching is4xxFamily yield the
 * server's message parsed from the error body, and other codes get the default in-app message.
 * Every failure except coroutine cancellation is logged under the class tag and mapped to the
 * default message.
 */
package com.selvoro.globovendassdk.core.data.eligibilitystore

import android.util.Log
import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.data.bff.is4xxFamily
import com.selvoro.globovendassdk.core.data.error.ScreenMessageDTO
import com.selvoro.globovendassdk.core.data.error.convertToModel
import com.selvoro.globovendassdk.core.domain.eligibilitystore.EligibilityStoreRepository
import com.selvoro.globovendassdk.core.domain.eligibilitystore.EligibilityStoreRequest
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
 * Exceptions other than cancellation are turned into DataResponse.Error instead of being thrown
 * to the caller.
 */
internal class EligibilityStoreRepositoryImpl(
    private val service: SalesServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) : EligibilityStoreRepository {

    private val tag = "EligibilityStoreRepositoryImpl"

    override suspend fun invoke(request: EligibilityStoreRequest): DataResponse<Unit, ScreenMessage> =
        try {
            val response = service.eligibilityStore(request.convertToDto())
            when {
                response.isSuccessful -> DataResponse.Success(Unit)
                // Only this branch reads the error body; the else branch logs the status and
                // ignores the body.
                response.code().is4xxFamily() -> {
                    Log.e(tag, response.responseMessage())
                    // If the converter returns null, the !! throws, and the generic catch below
                    // turns that into the default message, as it does for parsing errors.
                    val errorResponse = converter.convert(response.errorBody())!!.convertToModel()
                    DataResponse.Error(errorResponse)
                }
                else -> {
                    Log.e(tag, response.responseMessage())
                    DataResponse.Error(ScreenMessage.defaultInAppMessage())
                }
            }
        } catch (e: HttpException) {
            Log.e(tag, e.httpExceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates. This catch must stay above
            // catch (e: Exception), because CancellationException is an Exception subclass and
            // would otherwise become an Error result.
            throw e
        } catch (e: Exception) {
            Log.e(tag, e.exceptionMessage())
            DataResponse.Error(ScreenMessage.defaultInAppMessage())
        }
}
