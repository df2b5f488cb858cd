/*
 * Fetches an agreement for a product SKU id through BFFServiceApi and wraps the outcome in a
 * DataResponse, using AgreementConverter to map a successful body. Each failure path logs its
 * message under TAG and then returns it as an error, while coroutine cancellation is rethrown.
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.AgreementConverter
import com.selvoro.globovendassdk.domain.model.Agreement
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.repositories.AgreementRepository
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class AgreementRepositoryImpl(
    private val converter: AgreementConverter,
    private val service: BFFServiceApi
) : AgreementRepository {

    private val TAG: String = "AgreementRepositoryImpl"

    /**
     * Any Exception other than cancellation becomes DataResponse.Error carrying the same message that was logged.
     */
    override suspend fun getAgreement(skuProductId: String): DataResponse<Agreement, String> {
        return try {
            val response = service.agreement(skuProductId)

            // A successful status with a null body takes the error branch, which is what lets the
            // next line use !! on the body.
            if (response.isSuccessful && response.body() != null) {
                DataResponse.Success(converter.convertToModel(response.body()!!))
            } else {
                // run makes the message the receiver, so it is logged and then becomes the Error
                // that the block returns.
                response.responseMessage().run {
                    Log.e(TAG, this)
                    DataResponse.Error(this)
                }
            }
        } catch (ex: HttpException) {
            // Caught ahead of the general handler so HTTP failures get httpExceptionMessage text
            // instead of the generic exception message.
            ex.httpExceptionMessage().run {
                Log.e(TAG, this)
                DataResponse.Error(this)
            }
        } catch (ex: CancellationException) {
            // Must precede the Exception catch because CancellationException is an Exception;
            // turning it into an Error would stop cancellation from propagating.
            throw ex
        } catch (ex: Exception) {
            ex.exceptionMessage().run {
                Log.e(TAG, this)
                DataResponse.Error(this)
            }
        }
    }
}
