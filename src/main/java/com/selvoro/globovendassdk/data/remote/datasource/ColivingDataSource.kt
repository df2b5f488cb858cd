/*
 * Wraps the coliving fetch so that the caller gets a Result holding either the mapped Coliving
 * model or an InAppMessage. The request runs through makeRequest with the caller's refreshToken
 * callback, and its DTO is mapped by convertToModel.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel
import com.selvoro.globovendassdk.data.remote.model.ScreenMessageDTO
import com.selvoro.globovendassdk.data.remote.service.makeRequest
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.exceptions.RequesterException
import com.selvoro.globovendassdk.domain.remote.model.Coliving
import com.selvoro.globovendassdk.domain.remote.model.InAppMessage
import okhttp3.ResponseBody
import retrofit2.Converter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches coliving data and turns every failure into an InAppMessage result, so callers never see
 * an exception other than cancellation.
 */
internal class ColivingDataSource(
    private val service: ServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) {

    private val tag = "ColivingDataSource"

    /**
     * refreshToken is handed to makeRequest unchanged alongside the fetch lambda. This class never
     * calls it directly.
     */
    suspend fun getColiving(refreshToken: suspend (AuthenticatedUser) -> Unit): Result<Coliving, InAppMessage> = try {
        val coliving = makeRequest({
            service.fetchColiving()
        }, refreshToken)

        Result.Success(coliving.convertToModel())

    } catch (e: RequesterException) {
        // A RequesterException carries a three-part container: the first two parts are logged and
        // the third is the message returned to the caller.
        Log.e(tag, e.container.first)
        Log.e(tag, e.container.second)
        Result.Error(e.container.third!!)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating. This clause must stay above the
        // generic Exception catch, which would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        Log.e(tag, e.exceptionMessage())
        Result.Error(InAppMessage.defaultInAppMessage())
    }

}
