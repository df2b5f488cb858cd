/*
 * Draws a padded row on the theme's surface colour with a report count message and a fixed label
 * at the right end.
 */
package com.selvoro.cartolafc.dashboard.reports.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun MultiplesReportsLayout(
    modifier: Modifier = Modifier,
    count: Int = 4
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.surface
    ) {
        // Vertical centring lines up the 16sp message with the smaller 12sp label.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives this text all the width the label leaves, pushing the label right;
            // count is inserted as given, so the default reads "Você tem 4 informes".
            Text(
                text = "Você tem $count informes",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                style = TextStyles.TitleStyle
            )

            Text(
                text = "MOSTRAR",
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                style = TextStyles.PrimaryStyle
            )
        }
    }
}
