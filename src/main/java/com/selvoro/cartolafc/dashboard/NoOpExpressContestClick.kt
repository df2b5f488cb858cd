/*
 * Takes an express-contest item model and does nothing, as one shared object with no state.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel

internal object NoOpExpressContestClick : (ItemExpressContestViewModel) -> Unit {
    override operator fun invoke(p1: ItemExpressContestViewModel) {
        // no op
    }
}
