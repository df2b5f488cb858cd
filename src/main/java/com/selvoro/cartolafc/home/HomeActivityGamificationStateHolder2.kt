/*
 * Supplies a new HomeVisibilityPresenter each time it is invoked.
 */
package com.selvoro.cartolafc.home

import app.home.HomeVisibilityPresenter

object HomeActivityGamificationStateHolder2 : () -> HomeVisibilityPresenter {
  override fun invoke() = HomeVisibilityPresenter()
}
