/*
 * Defines conversion both ways between the network agreement DTO and the domain Agreement model.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.AgreementDTO
import com.selvoro.globovendassdk.domain.model.Agreement

interface AgreementConverter {
    fun convertToModel(agreementDTO: AgreementDTO): Agreement
    fun convertToDto(agreement: Agreement): AgreementDTO
}
