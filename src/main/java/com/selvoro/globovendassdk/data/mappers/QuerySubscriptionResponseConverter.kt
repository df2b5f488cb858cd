/*
 * Defines conversion both ways between the subscription-query response DTO and the domain
 * QuerySubscriptionResponse model, so results can move between layers.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.QuerySubscriptionResponseDTO
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionResponse

interface QuerySubscriptionResponseConverter {
    fun convertToModel(querySubscriptionResponseDTO: QuerySubscriptionResponseDTO): QuerySubscriptionResponse
    fun convertToDto(querySubscriptionResponse: QuerySubscriptionResponse): QuerySubscriptionResponseDTO
}
