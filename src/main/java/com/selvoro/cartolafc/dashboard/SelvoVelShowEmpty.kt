/*
 * Calls showEmpty on the optional listener when the SelvoVel see-more action fires, without using
 * the URL it receives.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.news.view.NewsView

internal class SelvoVelShowEmpty(
    private val selvoVelClickListener: NewsView?,
) : (String) -> Unit {
    override fun invoke(emptyCtaUrl: String) {
        if (selvoVelClickListener != null) selvoVelClickListener.showEmpty()
    }
}
