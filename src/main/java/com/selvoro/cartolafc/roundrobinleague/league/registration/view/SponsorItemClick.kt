/*
 * Click callback that reports the sponsor's id to an optional listener.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import sponsors.Sponsor

class SponsorItemClick(
    private val sponsor: Sponsor?,
    private val onClickSponsorItem: ((Int) -> Unit)?
) : () -> Unit {
    override operator fun invoke() {
        // Nothing happens when either the sponsor or the listener is null.
        sponsor?.let {
            onClickSponsorItem?.invoke(it.id)
        }
    }
}
