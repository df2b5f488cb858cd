/*
 * Returns a new VisibilityControllerImpl, typed as VisibilityController, on each invocation.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal object LoadingPresenterInitializer : () -> VisibilityController {

    override fun invoke() = VisibilityControllerImpl()
}
