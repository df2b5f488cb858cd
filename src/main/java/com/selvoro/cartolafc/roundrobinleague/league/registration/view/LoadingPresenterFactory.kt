/*
 * Each invoke builds a new VisibilityControllerImpl and hands it back typed only as
 * VisibilityController.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

object LoadingPresenterFactory : () -> VisibilityController {
    override fun invoke(): VisibilityController {
        return VisibilityControllerImpl()
    }
}
