/*
 * Names the kinds of grid item, each bound to the string resource for its label;
 * ProfileGridItemKid passes KID to its base.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model

import androidx.annotation.StringRes
import com.selvoro.obderix.connect.mobile.R

enum class ProfileGridItemType(@StringRes val labelResource: Int) {
    KID(R.string.account_choose_grid_item_type_kid_label),
    SUBSCRIBER(R.string.account_choose_grid_item_type_subscriber_label),
    BUTTON(R.string.account_choose_grid_item_type_button_label);
}
