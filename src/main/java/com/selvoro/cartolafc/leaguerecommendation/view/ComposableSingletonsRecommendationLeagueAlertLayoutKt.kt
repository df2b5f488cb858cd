/*
 * Stores one reusable composable lambda that, when invoked, draws RecommendationLeagueAlertLayout
 * with its default arguments.
 */
package com.selvoro.cartolafc.leaguerecommendation.view

import androidx.compose.runtime.Composable

object ComposableSingletonsRecommendationLeagueAlertLayoutKt {
  @JvmField
  val lambda1: @Composable () -> Unit = {
    RecommendationLeagueAlertLayout()
  }
}
