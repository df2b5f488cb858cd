/*
 * Creates a new VisibilityControllerImpl, exposed as a VisibilityController, on each invocation of
 * this provider.
 */
package com.selvoro.cartolafc.teamview.registration.view

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

class LoadingPresenterProvider: Function0<VisibilityController> {
    override fun invoke(): VisibilityController {
        return VisibilityControllerImpl()
    }
}
