/*
 * Defines conversion both ways between the subscription-query request DTO and the domain
 * QuerySubscriptionRequest model, so requests can move between layers.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.QuerySubscriptionRequestDTO
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionRequest

interface QuerySubscriptionRequestConverter {
    fun convertToModel(querySubscriptionRequestDTO: QuerySubscriptionRequestDTO): QuerySubscriptionRequest
    fun convertToDto(querySubscriptionRequest: QuerySubscriptionRequest): QuerySubscriptionRequestDTO
}
