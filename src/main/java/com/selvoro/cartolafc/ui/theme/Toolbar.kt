/*
 * Holds reusable composable lambdas for toolbar slots: menu, back and close icons plus two
 * RowScope slots. The two RowScope slots emit nothing, so they serve as empty defaults.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * The icon is tinted with onPrimary so it stays readable on a toolbar drawn in the primary color.
 */
val MenuIconLambda: @Composable () -> Unit =
  {
    Icon(
      imageVector = Icons.Filled.Menu,
      contentDescription = "Menu",
      tint = MaterialTheme.colors.onPrimary,
    )
  }

val BackArrowIconLambda: @Composable () -> Unit =
  {
    Icon(
      imageVector = Icons.Filled.ArrowBack,
      contentDescription = "Voltar",
      tint = MaterialTheme.colors.onPrimary,
    )
  }

/**
 * Emits no content, so passing it fills a RowScope slot with nothing.
 */
val TopBarSlotLambda: @Composable RowScope.() -> Unit =
  {

  }

/**
 * Also empty; despite its name it adds no padding.
 */
val ContentPaddingLambda: @Composable RowScope.() -> Unit =
  {

  }

/**
 * Unlike the menu and back icons, this one is tinted with primary rather than onPrimary, so it
 * suits a light surface rather than a primary-colored bar.
 */
val CloseIconLambda: @Composable () -> Unit =
  {
    Icon(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = "Fechar",
      tint = MaterialTheme.colors.primary,
    )
  }
