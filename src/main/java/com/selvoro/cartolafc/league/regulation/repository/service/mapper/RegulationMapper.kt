/*
 * Flattens a UserTermsModel into a Regulation. The answer fields are copied directly, and name,
 * inscription identifier and content are lifted out of the nested regulation object;
 * wasPreviouslyAnswered becomes previouslyAnswered.
 */
package com.selvoro.cartolafc.league.regulation.repository.service.mapper

import com.selvoro.cartolafc.api.auth.regulation.model.UserTermsModel
import com.selvoro.cartolafc.league.regulation.Regulation

object RegulationMapper {
    fun from(model: UserTermsModel): Regulation =
        Regulation(
            id = model.id,
            serviceId = model.serviceId,
            version = model.version,
            acceptedDate = model.acceptedDate,
            rejectedDate = model.rejectedDate,
            previouslyAnswered = model.wasPreviouslyAnswered,
            name = model.regulation.name,
            inscriptionIdentifier = model.regulation.inscriptionIdentifier,
            content = model.regulation.content
        )
}
