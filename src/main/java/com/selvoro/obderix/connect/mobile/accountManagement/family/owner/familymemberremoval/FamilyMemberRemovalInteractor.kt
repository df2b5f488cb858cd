/*
 * Adapts two services to FamilyMemberRemovalRepository, forwarding each request by member id:
 * removal goes to the RemoveMember service, validation to the validation service.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymemberremoval

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyRemoveMemberValidation
import family2.RemoveFamilyMemberValidationService
import family2.RemoveMember

class FamilyMemberRemovalInteractor(
    removeMemberImpl: RemoveMember,
    validationServiceImpl: RemoveFamilyMemberValidationService
) : FamilyMemberRemovalRepository {

    private val removeMemberService: RemoveMember = removeMemberImpl
    private val validationService: RemoveFamilyMemberValidationService = validationServiceImpl

    override suspend fun removeMember(id: String) {
        removeMemberService.resendInvite(id)
    }

    override suspend fun validateRemoval(id: String): FamilyRemoveMemberValidation {
        return validationService.validateRemoval(id).run {
            // Copies the flags in the order hasEmail, hasProvider; the presenter destructures them
            // in that same order, so swapping them would swap its branches.
            FamilyRemoveMemberValidation(hasEmail, hasProvider)
        }
    }
}
