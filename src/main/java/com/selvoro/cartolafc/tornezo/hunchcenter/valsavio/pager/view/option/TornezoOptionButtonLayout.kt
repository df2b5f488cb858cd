/*
 * Draws one selectable option as a full-width Material filter chip, with a preview showing it in
 * each combination of its state inputs. The composable turns the nullable selection into chip
 * colours and into the non-null flag FilterChip needs. It also wraps the click so the callback
 * runs only while enabled. The preview stacks six instances inside the app theme.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.option

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.ralratro.cartolafc.R

import com.selvoro.cartolafc.ui.theme.ElravexFCTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeColors
import com.selvoro.cartolafc.ui.theme.ThemeShapes

/**
 * Renders one tornezo option as a full-width chip. selected has three states: null is coloured
 * differently from false, and only true draws the icon.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TornezoOptionButtonLayout(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean? = null,
    enabled: Boolean = true,
    @DrawableRes selectedIconResId: Int = R.drawable.ic_football_boots,
    onClick: () -> Unit = {},
) {
    val themeColors = MaterialTheme.colors

    // The leading-icon colour and the disabled background depend only on whether selected is null,
    // so true and false share them. For example, selected=false with enabled=false gets onPrimary
    // as its background, the same as true. With selected=null it gets secondary instead.
    val chipColors = ChipDefaults.filterChipColors(
        backgroundColor = themeColors.primary,
        contentColor = themeColors.onPrimary,
        leadingIconColor = if (selected != null) ThemeColors.highlight else ThemeColors.neutral,
        disabledBackgroundColor = if (selected != null) themeColors.onPrimary else themeColors.secondary,
        disabledContentColor = ThemeColors.highlight,
        disabledLeadingIconColor = themeColors.onPrimary
    )

    // Both null and false reach FilterChip as false, so the chip's own selected styling cannot
    // tell them apart. Only chipColors above separates them.
    FilterChip(
        selected = selected ?: false,
        onClick = { if (enabled) onClick() },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = ThemeShapes.shapes.large,
        colors = chipColors,
        content = {
            Row(
                modifier = Modifier
                    .padding(10.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Because selected is Boolean?, the comparison with true is needed, and it
                // excludes both false and null.
                if (selected == true) {
                    // The icon is drawn from selectedIconResId, and its content description is a
                    // fixed string that stays the same whatever text is shown.
                    Icon(
                        painter = painterResource(id = selectedIconResId),
                        contentDescription = "selecionado",
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
                // The explicit fontSize takes precedence over any size set in
                // ElravexTypography.chipText, so the label is always 14sp.
                Text(
                    textAlign = TextAlign.Center,
                    text = text,
                    fontSize = 14.sp,
                    style = ElravexTypography.chipText
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
fun TornezoOptionButtonPreview() {
    ElravexFCTheme(false) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The calls run true, false and then null for selected, each first enabled and then
            // disabled. This puts every colour branch on screen.
            TornezoOptionButtonLayout(
                text = "TESTE",
                selected = true,
                enabled = true,
            )
            TornezoOptionButtonLayout(
                text = "TESTE",
                selected = true,
                enabled = false,
            )
            TornezoOptionButtonLayout(
                text = "TESTE",
                selected = false,
                enabled = true,
            )
            TornezoOptionButtonLayout(
                text = "TESTE",
                selected = false,
                enabled = false,
            )
            TornezoOptionButtonLayout(
                text = "TESTE",
                selected = null,
                enabled = true,
            )
            TornezoOptionButtonLayout(
                text = "TESTE",
                selected = null,
                enabled = false,
            )
        }
    }
}
