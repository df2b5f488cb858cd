/*
 * Turns the owner-info service response into a FamilyOwnerInfo for the presenter. Members and
 * pending invites become FamilyMemberItem entries in one list, products become
 * FamilyProductListItem entries, and the remaining spots are derived from the family sizes.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement

import app.family.owner.FamilyOwnerInfo
import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import family2.FamilyOwnerService
import family2.FetchOwnerInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Takes the concrete FetchOwnerInfo but keeps it typed as FamilyOwnerService.
 */
class FamilyManagementInteractor(familyService: FetchOwnerInfo) : FamilyManagementRepository {

    private val familyService: FamilyOwnerService = familyService

    /**
     * remainingSpots is maxSize minus currentSize, e.g. 5 and 3 give 2; when currentSize reaches
     * or passes maxSize the result is 0 or negative, which the presenter treats as no spots left.
     */
    override suspend fun fetchFamilyMembers(): FamilyOwnerInfo {
        // A new formatter on each call, since SimpleDateFormat keeps internal state and is not
        // thread-safe; expiration dates come out as zero-padded day/month and a four-digit year.
        val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        val response = familyService.fetchKidsList()

        // picture is converted to a string, and a null picture stays null.
        val membersItems = response.members.map { member ->
            FamilyMemberItem(
                id = member.id,
                name = member.name,
                email = member.email,
                picture = member.picture?.toString()
            )
        }

        // Invites set only id, email and the formatted expiration date; name and picture are not
        // passed.
        val invitesItems = response.invites.map { invite ->
            FamilyMemberItem(
                id = invite.id,
                email = invite.email,
                expirationDate = dateFormatter.format(invite.expirationDate)
            )
        }

        val products = response.products.map {
            FamilyProductListItem(it.name, it.description, it.logo)
        }

        // members lists members first, then invites, and is empty only when both are empty.
        return FamilyOwnerInfo(
            name = response.name,
            remainingSpots = response.maxSize - response.currentSize,
            currentSize = response.currentSize,
            maxSize = response.maxSize,
            members = membersItems + invitesItems,
            products = products
        )
    }
}
