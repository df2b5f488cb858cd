/*
 * Fetches a user by obdeRix from the BFF service and maps the returned UserDTO to the domain User
 * through UserDataConverter. Any other response, and any exception other than cancellation,
 * becomes an Error holding the same text that is logged.
 */
package com.selvoro.globovendassdk.data.repo

import android.util.Log
import com.selvoro.globovendassdk.data.bff.BFFServiceApi
import com.selvoro.globovendassdk.data.dto.UserDTO
import com.selvoro.globovendassdk.data.extensions.exceptionMessage
import com.selvoro.globovendassdk.data.extensions.httpExceptionMessage
import com.selvoro.globovendassdk.data.extensions.responseMessage
import com.selvoro.globovendassdk.data.mappers.UserDataConverter
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.User
import com.selvoro.globovendassdk.domain.repositories.UserDataRepository
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class UserDataRepoImpl(
    private val converter: UserDataConverter,
    private val service: BFFServiceApi
) : UserDataRepository {

    private val TAG = "UserDataRepoImpl"

    override suspend fun get(obdeRix: String): DataResponse<User, String> {
        return try {
            val response: Response<UserDTO> = service.user(obdeRix)
            // Success needs both a 2xx status and a non-null body, so an empty 2xx reply such as
            // 204 counts as an error and the converter never receives null.
            if (response.isSuccessful && response.body() != null) {
                return DataResponse.Success(converter.convertToModel(response.body()!!))
            } else {
                Log.e(TAG, response.responseMessage())
                return DataResponse.Error(response.responseMessage())
            }
        } catch (e: HttpException) {
            Log.e(TAG, e.httpExceptionMessage())
            return DataResponse.Error(e.httpExceptionMessage())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Exceptions thrown by convertToModel also end up here, because the conversion runs
            // inside the try.
            Log.e(TAG, e.exceptionMessage())
            return DataResponse.Error(e.exceptionMessage())
        }
    }
}
