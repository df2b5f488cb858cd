/*
 * Contract for sending a notification email for one product SKU; a failure comes back as a
 * ScreenMessage.
 */
package com.selvoro.globovendassdk.core.domain.email

import com.selvoro.globovendassdk.domain.model.DataResponse
import com.selvoro.globovendassdk.domain.model.ScreenMessage

interface SendNotificationEmailRepository {

    suspend fun sendEmail(productSku: String): DataResponse<Unit, ScreenMessage>
}
