/*
 * Each invoke returns a new VisibilityControllerImpl, typed as VisibilityController, from this
 * no-argument function object.
 */
package com.selvoro.cartolafc.melvivo.view

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

object AthleteActivityLoadingPresenterFactory : () -> VisibilityController {
    override fun invoke(): VisibilityController {
        return VisibilityControllerImpl()
    }
}
