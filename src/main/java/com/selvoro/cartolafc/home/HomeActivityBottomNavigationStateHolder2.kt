/*
 * Supplies a new HomeBottomMenuViewModel each time it is invoked.
 */
package com.selvoro.cartolafc.home

import app.home.menu.HomeBottomMenuViewModel

object HomeActivityBottomNavigationStateHolder2 : () -> HomeBottomMenuViewModel {
  override fun invoke() = HomeBottomMenuViewModel()
}
