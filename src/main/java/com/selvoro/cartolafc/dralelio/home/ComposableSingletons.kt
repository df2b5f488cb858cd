/*
 * Holds two icon composables as shared lambda values created once with the object, so every caller
 * reuses the same instance.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.R

public object ComposableSingletons {
  /**
   * Plus icon for creating a new bolão, tinted with onPrimary read from the current theme.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = "Criar novo bol\u00e3o",
        tint = MaterialTheme.colors.onPrimary,
    )
  }

  /**
   * painterResource only works inside composition, which this lambda body provides.
   */
  public val `lambda-2`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_info_outline_24),
        contentDescription = "Saiba mais",
        tint = MaterialTheme.colors.onPrimary,
    )
  }
}
