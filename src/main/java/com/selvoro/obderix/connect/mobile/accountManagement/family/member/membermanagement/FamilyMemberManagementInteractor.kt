/*
 * Loads family data for the member management screen from two requests and converts the results
 * into the screen's own models. loadState fetches member info and rebuilds the owner and each
 * product. loadLeaveValidation fetches the leave checks and copies their two flags. Nothing is
 * kept between calls, and nothing catches errors, so each call fetches again and any failure
 * reaches the caller.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveValidation
import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyOwner
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import app.family.FamilyLeaveValidationRequest
import app.family.FamilyLeaveValidator
import app.family.FamilyMemberInfoFetcher
import app.family.FamilyMemberInfoRequest
import family.FamilyMemberInfo

class FamilyMemberManagementInteractor(
    memberInfoRequest: FamilyMemberInfoRequest,
    leaveValidationRequest: FamilyLeaveValidationRequest
) : FamilyMemberManagementLoader {

    /**
     * The constructor parameters are kept only through these interfaces, so the rest of the class
     * sees just their fetch methods.
     */
    private val memberRepository: FamilyMemberInfoFetcher = memberInfoRequest
    private val validationRepository: FamilyLeaveValidator = leaveValidationRequest

    /**
     * The mapping produces one FamilyProductListItem per fetched product, in the same order; an
     * empty product list stays empty.
     */
    override suspend fun loadState(): FamilyMemberInfo =
        memberRepository.fetchKidsList().run {
            FamilyMemberInfo(
                owner = owner.run {
                    FamilyOwner(id, name, email, picture)
                },
                products = this.products.map { family ->
                    FamilyProductListItem(
                        name = family.name,
                        description = family.description,
                        logo = family.logo
                    )
                }
            )
        }

    override suspend fun loadLeaveValidation(): FamilyMemberLeaveValidation =
        validationRepository.fetchKidsList().run {
            FamilyMemberLeaveValidation(
                hasEmail = this.hasEmail,
                hasProvider = this.hasProvider
            )
        }
}
