/*
 * Draws a fixed feedback banner as a Surface holding one row. The left column shows a large score
 * over a small caption. The right column takes the remaining width and right-aligns a heading over
 * a two-line message. All texts and sizes are hard-coded, and all use the theme's primary color,
 * so the banner has no inputs except the outer modifier.
 */
package com.selvoro.cartolafc.lineupview.gamification.feedback.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

@Composable
fun GamificationFeedbackLayout(
    modifier: Modifier = Modifier
) {
    // Only the Surface gets the caller's modifier; inner layouts start from a fresh Modifier, so
    // caller padding or size applies to the whole banner.
    Surface(modifier = modifier) {
        Row(modifier = Modifier.padding(8.dp)) {
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Text(
                    text = "+50",
                    fontSize = 32.sp,
                    color = MaterialTheme.colors.primary,
                    style = TextStyles.PrimaryStyle
                )
                Text(
                    text = "SUPRESINHAS DE RODADA",
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.primary,
                    style = TextStyles.PrimaryStyle
                )
            }
            // weight(1f) gives this column all the width the left column leaves, so
            // horizontalAlignment End pushes its texts to the right edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = "PARABÉNS!",
                    fontSize = 18.sp,
                    color = MaterialTheme.colors.primary,
                    style = TextStyles.PrimaryStyle
                )
                // The embedded newline forces the message onto exactly two lines, whatever the
                // available width.
                Text(
                    text = "Você acertou todos\nos palpites da promoção",
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.primary,
                    style = TextStyles.PrimaryStyle
                )
            }
        }
    }
}

/**
 * Wrapped in the app theme so that MaterialTheme.colors resolves to the app palette in the
 * preview.
 */
@Preview(showBackground = true)
@Composable
private fun GamificationFeedbackPreview() {
    ElravexTheme {
        GamificationFeedbackLayout()
    }
}
