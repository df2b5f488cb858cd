/*
 * Draws a row with the selected tactic's name in faded italic text, followed by a down-arrow icon
 * when the state's selected flag is true. The same flag also enables the click, so an unselected
 * state shows only the name and ignores taps. The default state lets the preview render with no
 * arguments.
 */
package com.selvoro.cartolafc.lineupview.tactics.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
internal fun TacticsLayout(
    modifier: Modifier = Modifier,
    item: TacticsViewModelState = TacticsViewModelState(
        progress = 1f,
        selectedIndex = 1,
        tactics = listOf(
            TacticViewModel(1, "3-4-3"),
            TacticViewModel(2, "4-3-3"),
            TacticViewModel(3, "5-3-2")
        ),
        selected = true
    ),
    onClick: () -> Unit = {}
) {
    // Clickable comes before padding, so the 16dp padding falls inside the tap area; the row's
    // accessibility label is taken from the state's contentDescription.
    Row(
        modifier = modifier
            .clickable(
                enabled = item.selected,
                onClick = { onClick() }
            )
            .padding(16.dp)
            .semantics { contentDescription = item.contentDescription },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.tactics[item.selectedIndex].name,
            color = ElravexColors.text.copy(alpha = 0.7f),
            fontStyle = FontStyle.Italic,
            style = ElravexTypography.body
        )
        if (item.selected) {
            // The arrow has no description of its own; only the row's semantics carry one.
            Icon(
                painter = painterResource(id = R.drawable.icon_arrow_down_gray),
                contentDescription = null,
                tint = ElravexColors.text.copy(alpha = 0.7f)
            )
        }
    }
}

@Preview
@Composable
private fun TacticsPreview() {
    ElravexTheme {
        // Uses the default state, so it shows "4-3-3" with the arrow and a clickable row.
        TacticsLayout()
    }
}
