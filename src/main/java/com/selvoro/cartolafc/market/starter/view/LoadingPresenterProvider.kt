/*
 * Each call creates a new VisibilityControllerImpl, typed as VisibilityController.
 */
package com.selvoro.cartolafc.market.starter.view

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal object LoadingPresenterProvider : () -> VisibilityController {

    override fun invoke(): VisibilityController {
        return VisibilityControllerImpl()
    }
}
