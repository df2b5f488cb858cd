/*
 * Supplies a new VisibilityControllerImpl on each call, exposed only as a VisibilityController.
 */
package com.selvoro.cartolafc.invite

import ui.progress.VisibilityControllerImpl
import ui.progress.VisibilityController

object LoadingPresenterProvider : () -> VisibilityController {
    override fun invoke(): VisibilityController {
        return VisibilityControllerImpl()
    }
}
