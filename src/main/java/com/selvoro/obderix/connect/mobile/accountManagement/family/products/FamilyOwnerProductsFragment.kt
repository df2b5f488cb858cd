/*
 * Products screen with a fixed title from resources that needs no arguments.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.products

import base.BaseProductsFragment

class FamilyOwnerProductsFragment : BaseProductsFragment() {
    override fun screenTitle() = getString(R.string.family_member_products_title)
}
