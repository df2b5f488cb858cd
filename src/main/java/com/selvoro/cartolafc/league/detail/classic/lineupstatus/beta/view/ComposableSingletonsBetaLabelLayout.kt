/*
 * Holds the two composable lambdas behind the beta label: lambda1 draws its inner row, lambda2
 * draws the whole label for the preview. As object fields, each is built once and shared.
 */
package com.selvoro.cartolafc.league.detail.classic.lineupstatus.beta.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles

// Composable content shared by the beta label and its preview.
internal object ComposableSingletonsBetaLabelLayout {
  @JvmField
  val lambda1: @Composable () -> Unit = {
    val text: String = "VERSÃO BETA"
    Row(Modifier
        .padding(
            vertical = 2.dp,
            horizontal = 8.dp
        ), Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
      // Text and arrow take their color from one theme call, so both change together.
      Text(
          text = text,
          fontSize = 12.sp,
          color = MaterialTheme.colors.d(),
          textAlign = TextAlign.Center,
          style = TextStyles.PrimaryStyle
      )
      Icon(
          painter = painterResource(R.drawable.ic_full_arrow_back_right),
          contentDescription = "",
          tint = MaterialTheme.colors.d(),
          modifier = Modifier.size(14.dp)
      )
    }
  }

  /**
   * Uses the default no-op onClick, so tapping the preview does nothing.
   */
  @JvmField
  val lambda2: @Composable () -> Unit = {
    BetaLabelLayout()
  }
}
