/*
 * Answers two email questions by delegating to CheckEmailRepository. The first is whether a login
 * request belongs to an associate, which yields a CheckEmail. The second is whether an email
 * already exists, which yields a Boolean. Failures come back as a ScreenMessage.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.domain.model.CheckEmail
import com.selvoro.globovendassdk.domain.model.CheckEmailRequest
import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage
import com.selvoro.globovendassdk.domain.repositories.CheckEmailRepository
import com.selvoro.globovendassdk.domain.usecases.CheckEmailUseCase

/**
 * repository is a public val, so callers can reach it directly.
 */
class CheckEmailUseCaseImpl(
    val repository: CheckEmailRepository
) : CheckEmailUseCase {

    override suspend fun checkIsAssociate(
        associateLoginRequest: CheckEmailRequest
    ): DataResponse<CheckEmail, ScreenMessage> {
        return repository.checkIsAssociate(associateLoginRequest)
    }

    override suspend fun checkIsExists(
        email: String
    ): DataResponse<Boolean, ScreenMessage> {
        return repository.checkIsExists(email)
    }
}
