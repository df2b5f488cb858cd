/*
 * Copies the html field between the domain Agreement and its transfer object, in both directions,
 * without changing it.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.AgreementDTO
import com.selvoro.globovendassdk.domain.model.Agreement

internal fun Agreement.convertToDto() = AgreementDTO(
        html = html
)

internal fun AgreementDTO.convertToModel() = Agreement(
        html = html
)
