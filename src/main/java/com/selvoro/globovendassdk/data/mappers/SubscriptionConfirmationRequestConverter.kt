/*
 * Defines conversion both ways between the subscription-confirmation request DTO and the domain
 * SubscriptionConfirmationRequest model, covering both directions.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.SubscriptionConfirmationRequestDTO
import com.selvoro.globovendassdk.domain.model.SubscriptionConfirmationRequest

interface SubscriptionConfirmationRequestConverter {
    fun convertToModel(dto: SubscriptionConfirmationRequestDTO): SubscriptionConfirmationRequest
    fun convertToDto(model: SubscriptionConfirmationRequest): SubscriptionConfirmationRequestDTO
}
