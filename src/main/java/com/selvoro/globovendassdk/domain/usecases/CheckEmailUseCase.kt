/*
 * Use-case form of CheckEmailRepository with the same two suspending checks, both returning
 * ScreenMessage as second type; checkIsAssociate names its CheckEmailRequest parameter
 * associateLoginRequest.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.CheckEmail
import com.selvoro.globovendassdk.domain.model.CheckEmailRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface CheckEmailUseCase {
    suspend fun checkIsAssociate(associateLoginRequest: CheckEmailRequest): DataResponse<CheckEmail, ScreenMessage>
    suspend fun checkIsExists(email: String): DataResponse<Boolean, ScreenMessage>
}
