/*
 * Takes an express-highlight item model and does nothing, and it matches the click parameter type
 * of ExpressHighlightContent.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel

internal object NoOpExpressHighlightClick : (ItemExpressHighlightViewModel) -> Unit {
    override operator fun invoke(p1: ItemExpressHighlightViewModel) {
        // no op
    }
}
