/*
 * Binds one express card to a URL callback: invoking it passes that card's url to the callback.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.express.view.ExpressCardViewModel

internal class ExpressCardClickHandler(
    private val onClickExpressCard: (String) -> Unit,
    private val card: ExpressCardViewModel,
) : () -> Unit {
    override fun invoke() {
        onClickExpressCard(card.url)
    }
}
