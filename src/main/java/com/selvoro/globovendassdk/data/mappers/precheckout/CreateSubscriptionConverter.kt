/*
 * Declares two-way conversion between the CreateSubscriptionDTO data shape and the
 * CreateSubscription pre-checkout domain model, with one method for each direction of mapping.
 */
package com.selvoro.globovendassdk.data.mappers.precheckout

import com.selvoro.globovendassdk.data.dto.precheckout.CreateSubscriptionDTO
import com.selvoro.globovendassdk.domain.model.precheckout.CreateSubscription

interface CreateSubscriptionConverter {

    fun convertToModel(createSubscriptionDTO: CreateSubscriptionDTO): CreateSubscription
    fun convertToDto(createSubscription: CreateSubscription): CreateSubscriptionDTO
}
