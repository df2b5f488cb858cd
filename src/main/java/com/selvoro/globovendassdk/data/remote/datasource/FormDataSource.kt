/*
 * Loads the forms for a product and returns them as a Forms model or a ScreenMessage error. A
 * response counts as success only when it is successful, has a body and lists at least one form.
 * 4xx error bodies are decoded through the converter into a message, and anything else falls back
 * to the default message.
 */
package com.selvoro.globovendassdk.data.remote.datasource

import android.util.Log
import com.selvoro.globovendassdk.data.remote.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.remote.extensions.responseMessage
import com.selvoro.globovendassdk.data.remote.mappers.convertToModel
import com.selvoro.globovendassdk.data.remote.model.ScreenMessageDTO
import com.selvoro.globovendassdk.data.remote.model.form.FormsDTO
import com.selvoro.globovendassdk.data.remote.service.is4xxFamily
import com.selvoro.globovendassdk.data.remote.service.ServiceApi
import com.selvoro.globovendassdk.domain.model.Result
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage
import com.selvoro.globovendassdk.domain.remote.model.form.Forms
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class FormDataSource(
    private val service: ServiceApi,
    private val converter: Converter<ResponseBody, ScreenMessageDTO>
) {

    private val tag = "FormDataSource"

    suspend fun getForm(productId: String): Result<Forms, ScreenMessage> = try {
        val response = service.form(productId)

        // A successful response whose body is null does not enter this branch. It is then judged
        // by its status code in the branches below.
        if (response.isSuccessful && response.body() != null) {
            // An empty forms list is treated as a failure even though the HTTP call succeeded, so
            // callers never receive a Success with zero forms.
            if (response.body()!!.forms.isEmpty()) {
                Log.e(tag, "[FormRepositoryImpl] - CODE: ${response.code()} - MESSAGE: Forms is empty")

                Result.Error(ScreenMessage.defaultInAppMessage())
            } else {
                Result.Success(response.body()!!.convertToModel())
            }
        } else if (response.code().is4xxFamily()) {
            Log.e(tag, response.responseMessage())

            Result.Error(converter.convert(response.errorBody())!!.convertToModel())
        } else {
            // Reached for any other response, including non-4xx failures and successful responses
            // with no body. Both are logged and mapped to the default message.
            Log.e(tag, "[FormRepositoryImpl] - CODE: ${response.code()} - MESSAGE: ${response.body()}")

            Result.Error(ScreenMessage.defaultInAppMessage())
        }
    } catch (e: HttpException) {
        Log.e(tag, e.httpExceptionMessage())

        Result.Error(ScreenMessage.defaultInAppMessage())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(tag, e.exceptionMessage())

        Result.Error(ScreenMessage.defaultInAppMessage())
    }
}
