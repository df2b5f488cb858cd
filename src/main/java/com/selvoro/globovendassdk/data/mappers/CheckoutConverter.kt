/*
 * Defines conversion both ways between the checkout request DTO and the domain CheckoutRequest
 * model, covering both directions.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.CheckoutRequestDTO
import com.selvoro.globovendassdk.domain.model.CheckoutRequest

interface CheckoutConverter {

    fun convertToModel(checkoutRequestDTO: CheckoutRequestDTO): CheckoutRequest
    fun convertToDto(checkoutRequest: CheckoutRequest): CheckoutRequestDTO
}
