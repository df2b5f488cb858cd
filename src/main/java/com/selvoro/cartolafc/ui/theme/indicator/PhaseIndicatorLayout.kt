/*
 * Draws a horizontal row of numbered circles, one per phase, joined by short bars. Each circle and
 * the bar after it are coloured by whether the phase is done, current or upcoming.
 */
package com.selvoro.cartolafc.ui.theme.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
private fun PhasesProgressIndicator(modifier: Modifier = Modifier, currentPageIndex: Int, pageCount: Int) {

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // Phases are numbered from 1
            val currentIndex = currentPageIndex + 1

            // With a pageCount of zero or less the range is empty and the row stays blank.
            for (i in 1..pageCount) {

                // Current phase, phases already passed and upcoming phases each get their own colour
                val phaseColor = when {
                    // For example, currentPageIndex 1 with pageCount 3 gives currentIndex 2, so
                    // circle 1 is completed, circle 2 primary and circle 3 secondaryVariant.
                    i == currentIndex -> MaterialTheme.colors.primary
                    i < currentIndex -> Colors.completedPhase
                    else -> MaterialTheme.colors.secondaryVariant
                }

                // Background comes before size, so the circle fills the full 34dp square, and the
                // top padding nudges the number down within it.
                Text(
                    text = "$i",
                    modifier = Modifier
                        .background(
                            color = phaseColor,
                            shape = CircleShape,
                        )
                        .size(34.dp)
                        .padding(top = 4.dp),
                    color = MaterialTheme.colors.onPrimary,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.phaseNumber,
                )

                // A bar goes only between circles, so 3 phases get 2 bars, each taking the colour
                // of the circle on its left.
                if (i < pageCount) {
                    Box(
                        modifier = Modifier
                            .width(30.dp)
                            .height(3.dp)
                            .background(
                                color = phaseColor,
                                shape = RectangleShape,
                            )
                    )
                }
            }
        }
    }
