/*
 * Pairs a family owner with a list of products as one immutable value.
 */
package family

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyOwner
import com.selvoro.obderix.connect.mobile.accountManagement.family.products.model.FamilyProductListItem

data class FamilyMemberInfo(
    val owner: FamilyOwner,
    val products: List<FamilyProductListItem>
)
