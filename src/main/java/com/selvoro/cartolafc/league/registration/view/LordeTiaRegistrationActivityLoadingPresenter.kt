/*
 * Each call returns a new VisibilityControllerImpl, exposed only through the VisibilityController
 * type.
 */
package com.selvoro.cartolafc.league.registration.view

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal object LordeTiaRegistrationActivityLoadingPresenter : () -> VisibilityController {
    override fun invoke(): VisibilityController = VisibilityControllerImpl()
}
