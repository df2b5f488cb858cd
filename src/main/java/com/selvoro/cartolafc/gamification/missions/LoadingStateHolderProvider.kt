/*
 * Every call builds a new VisibilityControllerImpl and returns it as a VisibilityController.
 */
package com.selvoro.cartolafc.gamification.missions

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

internal object LoadingStateHolderProvider : () -> VisibilityController by { VisibilityControllerImpl() }
