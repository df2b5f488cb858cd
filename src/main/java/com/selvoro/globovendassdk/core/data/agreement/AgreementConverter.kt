/*
 * Maps agreements between the DTO and the domain model in both directions, copying only the html
 * field.
 */
package com.selvoro.globovendassdk.core.data.agreement

import com.selvoro.globovendassdk.data.dto.AgreementDTO
import com.selvoro.globovendassdk.domain.model.Agreement

fun AgreementDTO.convertToModel(): Agreement = Agreement(
    html = this.html
)

fun Agreement.convertToDto(): AgreementDTO = AgreementDTO(
    html = this.html
)
