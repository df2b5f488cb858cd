/*
 * Draws one athlete row for the compare-athletes list: photo, name, position abbreviation and
 * club, with a checkbox at the end. Tapping the card and ticking the checkbox both lead to the
 * same selectAthlete callback with the row's athlete, and only while isEnabled is true. The card
 * keeps no checked state of its own: the caller passes checkedState and must recompose with a new
 * value after handling the selection. The preview renders the card with its default sample athlete
 * inside the app theme.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every parameter has a default, so the card can be called with no arguments. The preview relies
 * on this.
 */
@Composable
fun CompareAthletesItemCard(
    athlete: CompareAthletesViewModel = CompareAthletesViewModel(
        name = "JOGADOR",
        position = 15,
        positionAbbreviation = "ATA",
        clubName = "Fala ai",
        athletePhotoUrl = "",
        averagePoints = 0.0,
        scorePoint = 0.0,
        price = 0.0
    ),
    isEnabled: Boolean = true,
    checkedState: Boolean = false,
    selectAthlete: (CompareAthletesViewModel) -> Unit = { _ -> }
) {
    // The click guard repeats the isEnabled check so that a disabled card swallows taps instead of
    // reporting a selection.
    Surface(
        onClick = { if (isEnabled) { selectAthlete(athlete) } },
        modifier = Modifier
            .height(80.dp)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 5.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null photo URL is passed to the image as an empty string.
            ElravexImage(
                urlFoto = athlete.athletePhotoUrl ?: "",
                modifier = Modifier
                    .size(75.dp)
                    .fillMaxWidth(),
                placeHolder = R.drawable.bots_elravex,
                contentScale = ContentScale.Fit,
                contentDescriptionStringRes = null
            )
            // weight(1f) gives the text column whatever width the 75dp image and the checkbox
            // leave. A long name or club then ellipsizes instead of pushing the checkbox out of
            // the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(start = 10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = athlete.name ?: "",
                    color = MaterialTheme.colors.primary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.PrimaryStyle
                )
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier,
                ) {
                    // The 3dp end padding separates the position abbreviation from the club name
                    // that follows on the same line.
                    Text(
                        text = athlete.positionAbbreviation ?: "",
                        modifier = Modifier.padding(end = 3.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 12.sp,
                        style = TextStyles.PrimaryStyle
                    )
                    Text(
                        text = athlete.clubName ?: "",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.TitleStyle
                    )
                }
            }
            // The checkbox gets the same enabled flag and callback as the card, so both controls
            // act alike.
            checkBox(
                checkedState = checkedState,
                enabled = isEnabled,
                teste = { selectAthlete(it) },
                athlete = athlete
            )
        }
    }
}

/**
 * onCheckedChange ignores the new boolean and reports only the athlete. The caller decides what
 * the next checked value is.
 */
@Composable
fun checkBox(
    checkedState: Boolean,
    enabled: Boolean,
    teste: (CompareAthletesViewModel) -> Unit,
    athlete: CompareAthletesViewModel
) {
    Checkbox(
        checked = checkedState,
        onCheckedChange = {
            if(enabled){
                teste(athlete)
            }
        },
        enabled = enabled
    )
}

/**
 * Calls the card with all defaults, so the sample athlete, an enabled card and an unchecked box
 * are shown.
 */
@Preview
@Composable
fun CompareAthletesPreview() {
    ElravexTheme {
        CompareAthletesItemCard()
    }
}
