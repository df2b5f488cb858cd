/*
 * Supplies a new LeagueStatusPresenter each time it is invoked.
 */
package com.selvoro.cartolafc.home

import app.status3.LeagueStatusPresenter

object HomeActivityPopUpStateHolder2 : () -> LeagueStatusPresenter {
  override fun invoke() = LeagueStatusPresenter()
}
