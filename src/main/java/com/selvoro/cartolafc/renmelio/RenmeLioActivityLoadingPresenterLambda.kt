/*
 * Zero-argument factory that returns a new VisibilityControllerImpl, typed as
 * VisibilityController, on every invoke.
 */
package com.selvoro.cartolafc.renmelio

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal object RenmeLioActivityLoadingPresenterLambda : Function0<VisibilityController> {
    override fun invoke(): VisibilityController = VisibilityControllerImpl()
}
