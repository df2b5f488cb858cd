/*
 * Products screen titled with the owner name taken from its arguments, or an empty title when
 * there are no arguments.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.products

import base.BaseProductsFragment

class FamilyMemberProductsFragment : BaseProductsFragment() {
    override fun screenTitle() =
        arguments?.let { getString(R.string.family_manage_member_products_title, it.getString("familyOwnerNameExtra")) } ?: ""
}
