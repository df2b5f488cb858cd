/*
 * Stores reusable composable lambdas for the empty recommendation-league state. The first draws a
 * full-width row with an illustration and a short message. The second only calls
 * RecommendationLeagueEmptyStateLayout.
 */
package com.selvoro.cartolafc.leaguerecommendation.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography

object ComposableSingletonsRecommendationLeagueEmptyStateLayoutKt {
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
      // The empty state drawable
      ElravexImage(
          R.drawable.il_recommendation_league_empty_state,
          null,
          Modifier.height(70.dp).width(70.dp).padding(end = 10.dp)
      )
      // The text's 8dp start padding adds to the image's 10dp end padding, leaving 18dp between
      // them. The Row measures the text in the width left after the 70dp image, so long text
      // wraps.
      Text(
          text = "Em breve, novas ligas recomendadas para voc\u00ea aumentar sua competitividade no Elravex!",
          modifier = Modifier.padding(start = 8.dp, end = 16.dp),
          color = MaterialTheme.colors.onSurface,
          fontSize = 12.sp,
          style = ElravexTypography.descriptionStyle
      )
    }
  }

  /**
   * Same field exposure as lambda1. This lambda passes no arguments, so
   * RecommendationLeagueEmptyStateLayout uses its defaults.
   */
  @JvmField
  val lambda2: @Composable () -> Unit = {
    RecommendationLeagueEmptyStateLayout()
  }
}
