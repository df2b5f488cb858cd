package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.enuns.HttpStatusCode.CONFLICT
import com.selvoro.globovendassdk.data.bff.enuns.HttpStatusCode.NOT_FOUND
import com.selvoro.globovendassdk.data.bff.enuns.HttpStatusCode.SUCCESS
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.CheckEmailConverter
import com.selvoro.globovendassdk.data.mappers.CheckEmailRequestConverter
import com.selvoro.globovendassdk.domain.model.CheckEmail
import com.selvoro.globovendassdk.domain.model.CheckEmailRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.repositories.CheckEmailRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repository for e-mail checks against the BFF service. Every failure path logs and returns
 * DataResponse.Error with the default in-app message, so no exception other than cancellation
 * reaches the caller.
 */
internal class CheckEmailRepositoryImpl(
    private val converterRequest: CheckEmailRequestConverter,
    private val converter: CheckEmailConverter,
    private val service: BFFServiceApi
) : CheckEmailRepository {

    private val TAG = "CheckEmailRepositoryImpl"

    /**
     * Returns the converted CheckEmail on 200 and a CheckEmail with null email on 404.
     * Any other status, an empty body or a thrown exception yields the default message.
     */
    override suspend fun checkIsAssociate(checkEmailRequest: CheckEmailRequest): DataResponse<CheckEmail, ScreenMessage> {
        try {
            val request = converterRequest.convertToDto(checkEmailRequest)
            val response = service.checkEmail(request)

            return when (response.code()) {
                SUCCESS.code -> {
                    val responseDTO = response.body()

                    // A 200 without a body cannot be converted, so it is reported as an error
                    // rather than an empty success.
                    if (responseDTO != null) {
                        DataResponse.Success(
                            converter.convertToModel(responseDTO)
                        )
                    } else {
                        Log.e(
                            TAG,
                            "[CHECK-EMAIL-REPOSITORY-IMPL] - response.body() is null..."
                        )

                        DataResponse.Error(ScreenMessage.defaultInAppMessage())
                    }
                }

                // Not found is a valid answer here, not a failure: it means the e-mail has no
                // associated subscription, signalled by a null email.
                NOT_FOUND.code -> {
                    DataResponse.Success(CheckEmail(email = null))
                }

                else -> {
                    Log.e(TAG, response.responseMessage())

                    DataResponse.Error(
                        ScreenMessage.defaultInAppMessage()
                    )
                }
            }
        } catch (exception: HttpException) {
            Log.e(
                TAG,
                exception.httpExceptionMessage()
            )

            return DataResponse.Error(
                error = ScreenMessage.defaultInAppMessage()
            )
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e(
                TAG,
                exception.exceptionMessage()
            )

            return DataResponse.Error(
                error = ScreenMessage.defaultInAppMessage()
            )
        }
    }

    /**
     * Yields Success(true) on a successful call and Success(false) when a conflict arrives as
     * a response status or as HttpException. Any other outcome becomes an Error.
     */
    override suspend fun checkIsExists(email: String): DataResponse<Boolean, ScreenMessage> {
        try {
            val response = service.emailExists(email)

            return if (response.isSuccessful) {
                DataResponse.Success(true)
            } else {
                when (response.code()) {
                    SUCCESS.code -> {
                        DataResponse.Success(true)
                    }

                    CONFLICT.code -> {
                        DataResponse.Success(success = false)
                    }

                    else -> {
                        DataResponse.Error(
                            ScreenMessage.defaultInAppMessage()
                        )
                    }
                }
            }
        } catch (exception: HttpException) {
            Log.e(
                TAG,
                exception.httpExceptionMessage()
            )

            // Only the CONFLICT code maps to a false result; every other HttpException code
            // becomes the default error message.
            return when (CONFLICT.code) {
                exception.code() -> {
                    DataResponse.Success(success = false)
                }

                else -> {
                    DataResponse.Error(
                        ScreenMessage.defaultInAppMessage()
                    )
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Log.e(
                TAG,
                exception.exceptionMessage()
            )

            return DataResponse.Error(
                error = ScreenMessage.defaultInAppMessage()
            )
        }
    }
}
