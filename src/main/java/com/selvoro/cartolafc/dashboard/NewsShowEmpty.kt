/*
 * Handles the news see-more action by calling showEmpty on the optional listener; the received URL
 * is not passed on.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.news.view.NewsView

internal class NewsShowEmpty(
    private val newsClickListener: NewsView?,
) : (String) -> Unit {
    override fun invoke(emptyCtaUrl: String) {
        if (newsClickListener != null) newsClickListener.showEmpty()
    }
}
