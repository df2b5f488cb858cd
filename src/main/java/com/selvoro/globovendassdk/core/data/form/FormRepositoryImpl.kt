/*
 * Fetches a product's forms through SalesServiceApi and turns the HTTP result into a DataResponse.
 * On success the body is mapped to Forms. Every failure path is logged and returns the same
 * default in-app ScreenMessage.
 */
package com.selvoro.globovendassdk.core.data.form

import android.util.Log
import com.selvoro.globovendassdk.core.data.bff.SalesServiceApi
import com.selvoro.globovendassdk.core.domain.form.FormRepository
import com.selvoro.globovendassdk.core.domain.form.Forms
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

internal class FormRepositoryImpl(
    private val service: SalesServiceApi
) : FormRepository{

    private val tag: String = "FormRepositoryImpl"
    override suspend fun getForm(productId: String): DataResponse<Forms, ScreenMessage> {
        return try {
            val response = service.form(productId)
            when {
                response.isSuccessful && response.body() != null -> {
                    // A successful response whose forms list is empty still counts as an error, so
                    // callers never receive an empty Forms.
                    if (response.body()!!.forms.isEmpty()) {
                        Log.e(tag, "[FormRepositoryImpl] - CODE: ${response.code()} - MESSAGE: Forms is empty")
                        DataResponse.Error(error = ScreenMessage.defaultInAppMessage())
                    } else {
                        val forms = response.body()!!.convertToModel()

                        DataResponse.Success(success = forms)
                    }
                }
                else -> {

                    // This branch handles non-success codes or a null body, and the raw body is
                    // logged as it is.
                    Log.e(tag, "[FormRepositoryImpl] - CODE: ${response.code()} - MESSAGE: ${response.body()}")

                    DataResponse.Error(error = ScreenMessage.defaultInAppMessage())
                }
            }
        } catch (e: HttpException) {
            Log.e(tag, e.httpExceptionMessage())

            DataResponse.Error(error = ScreenMessage.defaultInAppMessage())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of becoming an Error.
            // CancellationException is itself an Exception, so this catch must stay above the
            // generic one.
            throw e
        } catch (e: Exception) {
            Log.e(tag, e.exceptionMessage())

            DataResponse.Error(error = ScreenMessage.defaultInAppMessage())
        }
    }
}
