/*
 * Composable lambdas for the classic league screen: icon contents for toolbar buttons and a
 * snackbar host. Because they are stored as vals, each lambda is created once and the same
 * instance is passed on every recomposition.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

// Contents of the share and settings toolbar actions
internal val shareActionIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Share, contentDescription = null)
}

internal val settingsActionIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
}

// Composable content shared by the classic league screen.
internal object ComposableSingletonsLordeTiaActivity {
  /**
   * Share icon drawn from a drawable resource; tint Color.Unspecified keeps the drawable's own
   * colors instead of tinting it with the current content color.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_league_share),
        contentDescription = "Compartilhar liga",
        tint = Color.Unspecified
    )
  }

  /**
   * Settings icon from a drawable resource, also untinted so the drawable's own colors show.
   */
  @JvmField
  val lambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_league_settings),
        contentDescription = "Configurações da liga",
        tint = Color.Unspecified
    )
  }

  /**
   * Receives the SnackbarHostState from whatever slot calls it and renders ElravexSnackBarHost
   * with it.
   */
  @JvmField
  val lambda3: @Composable (SnackbarHostState) -> Unit = { state ->
    ElravexSnackBarHost(state)
  }
}
