/*
 * Factory that creates a new VisibilityControllerImpl on every call and exposes it only as a
 * VisibilityController.
 */
package com.selvoro.cartolafc.dralelio.home

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal class LoadingPresenterLambda : Function0<VisibilityController> {

    override fun invoke(): VisibilityController = VisibilityControllerImpl()
}
