/*
 * Renders an athlete card as a vertical stack: an 80dp photo, a divider, then a primary-coloured
 * panel with the name, position and club, and a fixed details caption. The athlete comes from the
 * constructor and may be null. In that case every text falls back to an empty string and the photo
 * to an empty URL with no placeholder, so the card still lays out. Callers invoke the instance
 * like a function from inside a composable scope.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.athletes.model.SelectedAthleteModel
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Composable view responsible for represents a card athlete content
 */
internal class AthleteItemCardContent(
    private val athlete: SelectedAthleteModel?,
) {
    /**
     * Invoking the instance emits the card into the current composition; it keeps no state of its
     * own, so each recomposition simply rereads the athlete.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes after the fixed 80dp height, so it sits inside that box: 80 minus 10
            // top and 8 bottom leaves 62dp of height for the image.
            ElravexImage(
                athlete?.athletePhotoUrl ?: "",
                null,
                Modifier
                    .height(80.dp)
                    .width(80.dp)
                    .padding(top = 10.dp, bottom = 8.dp),
                true,
                athlete?.athletePhotoPlaceholderResId,
                ContentScale.Fit
            )

            AthleteCardDivider()

            // The filled background spans the full width and the height left below the photo and
            // divider.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.primary, RectangleShape),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = athlete?.nameAthlete ?: "",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.surface,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.PrimaryStyle
                )

                // Position abbreviation and club name share one row, separated by the 3dp end
                // padding on the position; only the club name is clamped to one ellipsized line.
                Row(
                    modifier = Modifier.padding(bottom = 6.dp)
                ) {
                    Text(
                        text = athlete?.positionAbbreviationAthlete ?: "",
                        modifier = Modifier.padding(end = 3.dp),
                        color = MaterialTheme.colors.background,
                        fontSize = 12.sp,
                        style = TextStyles.PrimaryStyle
                    )

                    Text(
                        text = athlete?.clubNameAthlete ?: "",
                        color = MaterialTheme.colors.background,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.TitleStyle
                    )
                }

                // Fixed caption that is not read from the athlete, so it shows even when the
                // athlete is null.
                Text(
                    text = "DETALHE DO ATLETA",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = MaterialTheme.colors.error,
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.CaptionSmall
                )
            }
        }
    }
}
