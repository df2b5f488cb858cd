/*
 * Forwards a news item share to the optional NewsView listener; with no listener nothing happens.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.news.view.NewsView

internal class NewsItemShare(
    private val newsClickListener: NewsView?,
) : (String, Int) -> Unit {
    override fun invoke(newsItemId: String, position: Int) {
        // The listener takes the position first, so the two arguments are swapped from the order
        // received.
        if (newsClickListener != null) newsClickListener.onItemShare(position, newsItemId)
    }
}
