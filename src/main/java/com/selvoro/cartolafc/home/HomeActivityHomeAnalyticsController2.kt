/*
 * Supplies a new HomeAnalyticsController each time it is invoked.
 */
package com.selvoro.cartolafc.home

import homeanalytics.HomeAnalyticsController

object HomeActivityHomeAnalyticsController2 : () -> HomeAnalyticsController {
  override fun invoke() = HomeAnalyticsController()
}
