/*
 * Renders a full-width header row with two equal columns, each a small label over a large value,
 * split by a thin vertical divider. The caller passes score and patrimony as ready-formatted
 * strings, shown unchanged, while the labels are fixed Portuguese text.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Shows the total score and the total patrimony side by side,
 * separated by a vertical divider.
 */
@Composable
internal fun MyHighlights2023CardHeader(score: String, patrimony: String) {
    // CenterVertically lines both columns up against the divider's midpoint, and the row's height
    // comes from its tallest child, either the 70dp divider or a column.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 5.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 with fill true on both columns splits the width left after the 0.5dp divider
        // evenly, so on a 360dp row each column gets 179.75dp and its label and value stay
        // centered over that half.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Pontuação Total",
                color = MaterialTheme.colors.onSurface,
                fontSize = 11.sp,
                style = ElravexTypography.label
            )
            Text(
                text = score,
                color = MaterialTheme.colors.onSurface,
                fontSize = 35.sp,
                style = ElravexTypography.score
            )
        }
        // The divider keeps its fixed 70dp height whatever the text sizes beside it, so it acts
        // only as a visual separator.
        Divider(
            color = MaterialTheme.colors.primary,
            modifier = Modifier
                .height(70.dp)
                .width(0.5.dp)
                .padding()
        )
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Patrimônio Total",
                color = MaterialTheme.colors.onSurface,
                fontSize = 11.sp,
                style = ElravexTypography.label
            )
            Text(
                text = patrimony,
                color = MaterialTheme.colors.onSurface,
                fontSize = 35.sp,
                style = ElravexTypography.score
            )
        }
    }
}
