/*
 * Copies authenticated-user data between the DTO and the domain model, with one method for each
 * direction. The four fields (glbId, obdeRix, email and name) pass through unchanged.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.AuthenticatedUserDTO
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser

class AuthenticatedUserMapper {

    /**
     * This is a field-by-field copy, so a field added to either class has to be added here and in
     * the reverse method.
     */
    fun toAuthenticatedUser(authenticatedUserModel: AuthenticatedUserDTO): AuthenticatedUser {
        return AuthenticatedUser(
            glbId = authenticatedUserModel.glbId,
            obdeRix = authenticatedUserModel.obdeRix,
            email = authenticatedUserModel.email,
            name = authenticatedUserModel.name
        )
    }

    fun toAuthenticatedUserModel(authenticatedUser: AuthenticatedUser): AuthenticatedUserDTO {
        return AuthenticatedUserDTO(
            glbId = authenticatedUser.glbId,
            obdeRix = authenticatedUser.obdeRix,
            email = authenticatedUser.email,
            name = authenticatedUser.name
        )
    }
}
