/*
 * Forwards the product SKU straight to the injected repository and returns its DataResponse
 * unchanged, adding no validation, mapping or error handling of its own.
 */
package com.selvoro.globovendassdk.core.domain.email

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

internal class SendNotificationEmailUseCaseImpl(private val repository: SendNotificationEmailRepository) :
    SendNotificationEmailUseCase {

    override suspend fun invoke(productSku: String): DataResponse<Unit, ScreenMessage> {
        return repository.sendEmail(productSku)
    }
}
