/*
 * Declares two suspending email checks, both with ScreenMessage as the second DataResponse type:
 * one maps a CheckEmailRequest to CheckEmail, the other a raw email to Boolean.
 */
package com.selvoro.globovendassdk.domain.repositories

import com.selvoro.globovendassdk.domain.model.CheckEmail
import com.selvoro.globovendassdk.domain.model.CheckEmailRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface CheckEmailRepository {
    suspend fun checkIsAssociate(checkEmailRequest: CheckEmailRequest): DataResponse<CheckEmail, ScreenMessage>
    suspend fun checkIsExists(email: String): DataResponse<Boolean, ScreenMessage>
}
