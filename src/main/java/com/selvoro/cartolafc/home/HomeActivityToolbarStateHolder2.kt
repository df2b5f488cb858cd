/*
 * Supplies a new MarketStatusSections each time it is invoked.
 */
package com.selvoro.cartolafc.home

import app.home.status.MarketStatusSections

object HomeActivityToolbarStateHolder2 : () -> MarketStatusSections {
  override fun invoke() = MarketStatusSections()
}
