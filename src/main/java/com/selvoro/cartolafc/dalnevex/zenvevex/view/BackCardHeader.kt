/*
 * Draws a two-sided header row: a label over a value on each side, split by a thin vertical
 * divider, all in the theme's onSurface color on a transparent surface.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BackCardHeader(labelLeft: String, contentLeft: String, labelRight: String, contentRight: String) {
    // Transparent color lets the background show through while the surface still gives full width
    // and top padding.
    Surface(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 4.dp),
        color = Color.Transparent
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(start = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    labelLeft,
                    style = MaterialTheme.typography.body2,
                    color = MaterialTheme.colors.onSurface
                )
                Text(
                    contentLeft,
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.onSurface
                )
            }

            // A fixed 52 dp height and 1 dp width make a vertical rule that does not grow with
            // taller text; the row centers it vertically.
            Divider(
                modifier =
                Modifier
                    .height(52.dp)
                    .width(1.dp)
                    .padding(),
                color = MaterialTheme.colors.onSurface
            )

            // The 16 dp end padding mirrors the left column's start padding, so both columns sit
            // the same distance from the row's edges.
            Column(
                Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(end = 16.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    labelRight,
                    style = MaterialTheme.typography.body2,
                    color = MaterialTheme.colors.onSurface
                )
                Text(
                    contentRight,
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.onSurface
                )
            }
        }
    }
}
