/*
 * Draws a full-width news banner with two stacked lines of text on the left and a trailing
 * call-to-action label on the right. It is built as a Surface, then a Row, then a weighted Column.
 * The text is hard-coded; only the modifier comes from the caller, and a preview renders it inside
 * the app theme.
 */
package com.selvoro.cartolafc.lineupview.gamification.news.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Preview(showBackground = true)
@Composable
private fun LineUpGamificationNewsPreview() {
    ElravexTheme {
        LineUpGamificationNewsLayout()
    }
}

@Composable
fun LineUpGamificationNewsLayout(modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the banner always takes the full
    // width it is given.
    Surface(
        color = MaterialTheme.colors.primaryVariant,
        modifier = modifier.fillMaxWidth()
    ) {
        // Vertical centering lines up the single-line label with the middle of the two-line
        // column.
        Row(
            modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the column take all space not used by the label, which keeps the
            // label at the trailing edge.
            Column(modifier = Modifier.weight(weight = 1f)) {
                Text(
                    text = "Novidade: Missão Elravex",
                    color = MaterialTheme.colors.primary,
                    fontSize = 12.sp,
                    style = TextStyles.PrimaryStyle
                )
                // Uses TitleStyle, unlike the line above, so the two lines can differ in style at
                // the same 12 sp size.
                Text(
                    text = "Participe e ganhe uma recompensa!",
                    color = MaterialTheme.colors.primary,
                    fontSize = 12.sp,
                    style = TextStyles.TitleStyle
                )
            }
            // Uses the secondary color, so it stands apart from the primary-colored lines beside
            // it.
            Text(
                text = "SAIBA MAIS",
                color = MaterialTheme.colors.secondary,
                fontSize = 12.sp,
                style = TextStyles.PrimaryStyle
            )
        }
    }
}
