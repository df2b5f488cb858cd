/*
 * Two Material chip composables that draw a toggleable label. Neither keeps its own selection
 * state: the caller owns isSelected and gets the requested new value through onClick. The first
 * swaps primary and onPrimary between background and text, and can show a small left image. The
 * second adds an enabled flag, a 1 dp border and translucent backgrounds.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ElravexChip2Layout(
  text: String = "Label",
  isSelected: Boolean = false,
  iconLeft: String? = null,
  onClick: (Boolean) -> Unit,
) {
  Chip(
    onClick = { onClick(!isSelected) },
    colors = ChipDefaults.chipColors(
      backgroundColor = if (isSelected) ElravexColors.primary else ElravexColors.onPrimary,
    ),
    content = {
      iconLeft?.let {
        ElravexImage(
          model = it,
          contentDescription = null,
          defaultImg = R.drawable.fot_perfil,
          modifier = Modifier.padding(end = 4.dp).size(16.dp),
        )
      }
      Text(
        text = text,
        color = if (isSelected) ElravexColors.onPrimary else ElravexColors.primary,
        style = MaterialTheme.typography.h,
      )
    },
  )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ElravexChipLayout(
  text: String = "Label",
  enabled: Boolean = true,
  isSelected: Boolean = false,
  onClick: (Boolean) -> Unit,
) {
  // Selected uses the highlight at 20% alpha, unselected uses primary at 4% alpha.
  val backgroundColor =
    if (isSelected) ElravexColors.selectedHighlight.copy(alpha = 0.2f) else ElravexColors.primary.copy(alpha = 0.04f)

  // Disabled takes priority, so a disabled selected chip still gets the disabled border.
  val borderColor =
    if (enabled.not()) ElravexColors.disabled else if (isSelected) ElravexColors.selectedBorder else ThemeAccentColors.border
  val borderWidth = 1.dp
  val textColor = if (enabled.not()) ElravexColors.disabled else ElravexColors.primary

  Chip(
    onClick = { onClick(!isSelected) },
    enabled = enabled,
    border = BorderStroke(borderWidth, borderColor),
    colors = ChipDefaults.chipColors(
      backgroundColor = backgroundColor,
      disabledBackgroundColor = backgroundColor,
    ),
    content = {
      Text(
        text = text,
        color = textColor,
        style = TextStyle(
          fontWeight = androidx.compose.ui.text.font.v_2.j,
          fontFamily = ElravexFonts.Montserrat,
        ),
      )
    },
  )
}
