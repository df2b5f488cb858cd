/*
 * Supplies a new TeamDrawerPresenter each time it is invoked.
 */
package com.selvoro.cartolafc.home

import drawer.presenter.TeamDrawerPresenter

object HomeActivityDrawerStateHolder2 : () -> TeamDrawerPresenter {
  override fun invoke() = TeamDrawerPresenter()
}
