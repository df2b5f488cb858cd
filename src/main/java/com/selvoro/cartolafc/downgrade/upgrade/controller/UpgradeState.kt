package com.selvoro.cartolafc.downgrade.upgrade.controller

import model.LostLeague

/** What UpgradeController shows: the lost leagues the subscriber may take back. */
interface UpgradeState {
    fun showItems(items: List<LostLeague>)
}
