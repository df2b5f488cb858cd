/*
 * Draws a card header with a club crest loaded from a URL on the left and a column of text beside
 * it: a fixed label, the player name, position and team on one line, and the round points. Every
 * value arrives as a ready string, and the composable keeps no state. All text uses
 * MaterialTheme.colors.primary, so its colour follows the enclosing theme.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun MyTopAthletes2023CardHeader(
    player: String,
    position: String,
    team: String,
    pointsRound: String,
    placeholder: Int,
    urlCrest: String
) {
    Row {
        // The crest is fixed at 62 by 62 dp with 8 dp above and below, so the row is at least 78
        // dp tall.
        ElravexImageFromUrl(
            url = urlCrest,
            contentDescription = "Escudo do clube",
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    bottom = 8.dp,
                )
                .width(62.dp)
                .height(62.dp)
                .align(Alignment.CenterVertically),
            placeholderResId = placeholder
        )
        // fillMaxWidth takes the width left after the crest, and the 24 dp start padding keeps the
        // text off the image.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 6.dp,
                    bottom = 6.dp,
                )
        ) {
            // The explicit fontSize overrides the size in the typography style.
            Text(
                text = "Maior mitada",
                color = MaterialTheme.colors.primary,
                fontSize = 11.sp,
                style = ElravexTypography.caption,
            )
            Text(
                text = player,
                color = MaterialTheme.colors.primary,
                fontSize = 30.sp,
                style = ElravexTypography.headline,
            )
            // Position and team sit side by side with no spacing, so any separator must be inside
            // the strings.
            Row {
                Text(
                    text = position,
                    color = MaterialTheme.colors.primary,
                    fontSize = 11.sp,
                    style = ElravexTypography.caption,
                )
                Text(
                    text = team,
                    color = MaterialTheme.colors.primary,
                    fontSize = 11.sp,
                    style = ElravexTypography.caption,
                )
            }
            Text(
                text = pointsRound,
                color = MaterialTheme.colors.primary,
                fontSize = 13.sp,
                style = ElravexTypography.body,
            )
        }
    }
}
