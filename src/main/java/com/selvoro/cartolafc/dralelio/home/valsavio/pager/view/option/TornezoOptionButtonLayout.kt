/*
 * Renders one tornezo option as a Material filter chip whose colors, icon and click handling
 * follow the nullable selected flag and the enabled flag. The colors are built first from the raw
 * selected value. The chip then receives that value as a plain Boolean. Its content row shows a
 * check icon only for true, followed by the centered label. Clicks reach the caller's onClick only
 * while enabled is true.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.option

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.Teal
import com.selvoro.cartolafc.ui.theme.ThemeShapes
import com.selvoro.cartolafc.ui.theme.Tint

/**
 * Draws one tornezo option as a filter chip. selected has three states: null, false and true. null
 * and false both show an unselected chip, but they get different colors.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TornezoOptionButtonLayout(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean? = null,
    enabled: Boolean = true,
    @DrawableRes selectedIconResId: Int = R.drawable.ic_check_green_circle,
    onClick: () -> Unit = {}
) {
    // Colors are read before selected is collapsed. Any non-null value gives a Teal leading icon
    // and, when disabled, an onPrimary background. Null gives Tint and the secondary background,
    // so selected=false with enabled=false and selected=null with enabled=false draw different
    // backgrounds.
    val chipColors = ChipDefaults.filterChipColors(
        backgroundColor = MaterialTheme.colors.primary,
        leadingIconColor = if (selected != null) Teal else Tint,
        disabledContentColor = Teal,
        contentColor = MaterialTheme.colors.onPrimary,
        disabledBackgroundColor = if (selected != null) MaterialTheme.colors.onPrimary else MaterialTheme.colors.secondary,
        disabledLeadingIconColor = MaterialTheme.colors.onPrimary
    )
    // The chip itself knows only two states, so null counts as unselected here. fillMaxSize makes
    // it fill whatever bounds the caller's modifier leaves.
    FilterChip(
        selected = selected ?: false,
        onClick = { if (enabled) onClick() },
        modifier = modifier.fillMaxSize(),
        enabled = enabled,
        shape = ThemeShapes.shapes.large,
        colors = chipColors
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .padding(10.dp)
                .fillMaxSize()
        ) {
            // Only an explicit true shows the check icon, with a 4 dp gap before the label; false
            // and null show the text alone.
            if (selected == true) {
                Icon(
                    painter = painterResource(id = selectedIconResId),
                    contentDescription = "selecionado",
                    modifier = Modifier.padding(end = 4.dp),
                )
            }
            // The label keeps 14 sp over PrimaryStyle and stays centered in the row.
            Text(
                text = text,
                style = PrimaryStyle,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Stacks all six combinations of selected (true, false, null) and enabled in one column inside the
 * app theme.
 */
@Composable
private fun TornezoOptionButtonPreview() {
    ElravexTheme {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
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
