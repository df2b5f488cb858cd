/*
 * Provides a new VisibilityControllerImpl through the VisibilityController interface each time
 * this object is invoked.
 */
package com.selvoro.cartolafc.league.detail.classic

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal object LoadingPresenterProvider : () -> VisibilityController {

    override fun invoke(): VisibilityController {
        return VisibilityControllerImpl()
    }
}
