/*
 * Draws a rounded banner card inviting the user to see recommended leagues, with an image, a
 * two-line title, a button and a square close box laid out left to right. Both tappable parts
 * report to an optional RecommendationLeagueAlertListener: the button calls alertViewMoreClick and
 * the close box calls alertCloseClick. The composable keeps no state and never hides itself, so
 * its caller decides whether the banner stays on screen after a close tap. The preview renders it
 * inside ElravexTheme with no listener.
 */
package com.selvoro.cartolafc.leaguerecommendation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * The listener defaults to null; every call to it goes through a safe-call let, so without one
 * both taps are ignored.
 */
@Composable
fun RecommendationLeagueAlertLayout(
    recommendationLeagueAlertListener: RecommendationLeagueAlertListener? = null
) {
    // Outer card is inset 8 dp horizontally and 2 dp vertically and filled with the theme's
    // onBackground colour, which is why the title below uses the surface colour as its text
    // colour.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp, 2.dp),
        shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colors.onBackground
    ) {
        // Children are packed from the start in the order image, title, button, close box, all
        // centred vertically, and the row's height follows its tallest child, such as the 42 dp
        // close box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(8.dp, 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Leading illustration, drawn with no content description.
            ElravexImage(R.drawable.ic_recommendation_league_alert, null)

            // Title
            Text(
                text = "Ligas recomendadas \nsó para você!",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .background(MaterialTheme.colors.onBackground, RectangleShape)
                    .padding(start = 8.dp),
                color = MaterialTheme.colors.surface,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ElravexTypography.title
            )

            // Button
            ElravexButton(
                text = "VEJA AS LIGAS",
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                fontSize = 10.sp,
                onClick = {
                    recommendationLeagueAlertListener?.let {
                        // Forwards the view-more tap to the listener.
                        it.alertViewMoreClick()
                    }
                }
            )

            // Close
            Box(
                modifier = Modifier
                    .height(42.dp)
                    .width(42.dp)
                    .border(1.dp, MaterialTheme.colors.background, RoundedCornerShape(8.dp))
                    .clickable {
                        // Forwards the close tap to alertCloseClick; with no listener the box
                        // still reacts visually to the click but nothing else happens.
                        run {
                            recommendationLeagueAlertListener?.let { it.alertCloseClick() }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The 8 dp padding inside the 42 dp box leaves a 26 dp square (42 minus 2 × 8)
                // that the icon fills, so the glyph sits centred within the border.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    tint = MaterialTheme.colors.secondary
                )
            }
        }
    }
}

/**
 * Design-time preview only, with no listener, so the button and close box do nothing when tapped.
 */
@Preview
@Composable
internal fun RecommendationLeagueSnackbarPreview() {
    ElravexTheme {
        RecommendationLeagueAlertLayout()
    }
}
