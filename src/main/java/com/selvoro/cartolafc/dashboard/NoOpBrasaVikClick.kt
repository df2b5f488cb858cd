/*
 * Click handler that takes a BrasaVik touchpoint model and does nothing, holding no state of its
 * own.
 */
package com.selvoro.cartolafc.dashboard

import com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view.BrasaVikTouchpointViewModel

internal object NoOpBrasaVikClick : (BrasaVikTouchpointViewModel) -> Unit {
    override operator fun invoke(p1: BrasaVikTouchpointViewModel) {
        // no op
    }
}
