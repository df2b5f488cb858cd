/*
 * Shows a one-row banner with a two-line message and a "SAIBA MAIS" label. The wording and styling
 * of the message depend on item.isProUser. The Row puts 8dp between the two texts and centers them
 * vertically. The message takes the leftover width and the label keeps its natural size.
 */
package com.selvoro.cartolafc.scoredathleteview.view.minimumtovalue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import model.MinimumToValueItem

/**
 * The default item has isProUser = true, so a caller that omits it gets the accent-colored branch.
 */
@Composable
fun MinimumToValueKnowMoreLayout(
    modifier: Modifier = Modifier,
    item: MinimumToValueItem = MinimumToValueItem(isProUser = true),
) {
    Surface(modifier = modifier) {
        Row(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 10.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the message take all width the label leaves, so long text wraps
            // instead of pushing the label off the row.
            Text(
                text = buildAnnotatedString {
                    // When isProUser is true, only "Seja PRO" gets the accent color and bold
                    // weight. Otherwise the first line is bold and the second keeps the Text's
                    // primary color.
                    if (item.isProUser) {
                        append("Valorizou ou desvalorizou?")
                        withStyle(
                            style = SpanStyle(
                                color = ThemeAccentColors.accent,
                                fontWeight = ElravexTypography.button.fontWeight,
                            )
                        ) {
                            // The newline is inside the styled span, so the break comes before
                            // "Seja PRO" and the accent starts on the second line.
                            append("\nSeja PRO")
                        }
                        append(" e libere o m\u00ednimo para valorizar.")
                    } else {
                        withStyle(
                            style = SpanStyle(
                                fontWeight = ElravexTypography.button.fontWeight,
                            )
                        ) {
                            append("Valorizou ou desvalorizou?")
                        }
                        append("\nEntenda mais o m\u00ednimo para valorizar.")
                    }
                },
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.primary,
                fontSize = 12.sp,
                style = ElravexTypography.body,
            )

            // This label has no weight, so it is measured at its own size first and the weighted
            // message gets the rest.
            Text(
                text = "SAIBA MAIS",
                color = MaterialTheme.colors.secondary,
                fontSize = 12.sp,
                style = ElravexTypography.button,
            )
        }
    }
}

@Preview
@Composable
private fun MinimumToValueKnowMorePreview() {
    AppTheme {
        // The preview uses the default item, so it shows only the isProUser = true branch.
        MinimumToValueKnowMoreLayout()
    }
}
