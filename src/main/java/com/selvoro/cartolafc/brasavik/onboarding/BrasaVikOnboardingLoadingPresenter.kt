/*
 * Creates a fresh VisibilityControllerImpl on every invocation, exposed only as
 * VisibilityController.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import ui.progress.VisibilityController
import ui.progress.VisibilityControllerImpl

object BrasaVikOnboardingLoadingPresenter : () -> VisibilityController {
  override operator fun invoke(): VisibilityController {
    return VisibilityControllerImpl()
  }
}
