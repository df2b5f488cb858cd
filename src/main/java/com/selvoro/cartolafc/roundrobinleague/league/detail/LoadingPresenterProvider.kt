/*
 * Builds a new VisibilityControllerImpl on each call but exposes it only through the
 * VisibilityController interface.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal object LoadingPresenterProvider : Function0<VisibilityController> {
    @Override
    public override fun invoke(): VisibilityController = VisibilityControllerImpl()
}
