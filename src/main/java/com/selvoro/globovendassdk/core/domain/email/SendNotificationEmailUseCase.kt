/*
 * Callable entry point that sends a notification email by product SKU and returns either success
 * or a ScreenMessage.
 */
package com.selvoro.globovendassdk.core.domain.email

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface SendNotificationEmailUseCase {

    suspend operator fun invoke(productSku: String): DataResponse<Unit, ScreenMessage>
}
