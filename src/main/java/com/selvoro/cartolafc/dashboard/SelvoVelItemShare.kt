/*
 * Forwards a SelvoVel item share to the optional NewsView listener's onItemShare, swapping the
 * arguments so the position comes before the item id.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.news.view.NewsView

internal class SelvoVelItemShare(
    private val selvoVelClickListener: NewsView?,
) : (String, Int) -> Unit {
    override fun invoke(
        newsItemId: String,
        position: Int,
    ) {
        if (selvoVelClickListener != null) selvoVelClickListener.onItemShare(position, newsItemId)
    }
}
