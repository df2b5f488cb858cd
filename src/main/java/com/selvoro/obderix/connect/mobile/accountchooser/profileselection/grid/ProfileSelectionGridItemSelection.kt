/*
 * Private suspend helpers that pass a subscriber or kid grid item to the presenter held by its
 * matching view holder.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.profileselection.grid

import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemKid
import profile.ProfileGridSubscriber

private suspend fun selectSubscriberProfile(
    holder: ProfileSelectionGridAdapter.ProfileSelectionGridItemSubscriberViewHolder,
    item: ProfileGridSubscriber
) {
    // The presenter's selectProfile suspends, so these helpers must run inside a coroutine.
    holder.presenter.selectProfile(item)
}

private suspend fun selectCymeVio(
    holder: ProfileSelectionGridAdapter.ProfileSelectionGridItemKidViewHolder,
    item: ProfileGridItemKid
) {
    holder.presenter.selectProfile(item)
}
