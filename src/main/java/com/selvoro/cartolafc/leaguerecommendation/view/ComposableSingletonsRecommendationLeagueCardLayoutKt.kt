/*
 * Stores one reusable composable lambda that, when invoked, draws RecommendationLeagueCardLayout
 * with its default arguments.
 */
package com.selvoro.cartolafc.leaguerecommendation.view

import androidx.compose.runtime.Composable

object ComposableSingletonsRecommendationLeagueCardLayoutKt {
  @JvmField
  val lambda1: @Composable () -> Unit = {
    RecommendationLeagueCardLayout()
  }
}
