/*
 * Holds a family owner's name, the remaining, current and maximum spot counts, and the member and
 * product list items as one immutable value.
 */
package app.family.owner

import com.selvoro.obderix.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem

data class FamilyOwnerInfo(
        val name: String,
        val remainingSpots: Int,
        val currentSize: Int,
        val maxSize: Int,
        val members: List<FamilyMemberItem>,
        val products: List<FamilyProductListItem>
)
