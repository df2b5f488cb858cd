/*
 * No-argument factory that hands out a new VisibilityControllerImpl, typed as the
 * VisibilityController interface.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal object LoadingPresenterInitializer : ()-> VisibilityController {
	override fun invoke(): VisibilityController = VisibilityControllerImpl()
}
