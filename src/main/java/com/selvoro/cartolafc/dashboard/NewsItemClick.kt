/*
 * Forwards a news item click to the optional NewsView listener; with no listener the click is
 * dropped.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.news.view.NewsView

internal class NewsItemClick(
    private val newsClickListener: NewsView?,
) : (String, Int) -> Unit {
    override fun invoke(newsItemId: String, position: Int) {
        // The listener takes the position first, so the two arguments are swapped from the order
        // received.
        if (newsClickListener != null) newsClickListener.onItemClick(position, newsItemId)
    }
}
