/*
 * Renders a vertical list of athlete ranking cards with Jetpack Compose. RankingListLayout walks
 * the given list in order and emits one AthleteCardItem per entry, inside a column with 16dp side
 * padding and 8dp gaps between cards. Each card shows the ranking, a photo loaded from the
 * athlete's URL, the name, the club and position, and the average and sum values, all as the
 * strings passed in. A tap anywhere on a card sends that athlete's id back through
 * athleteCardClick, so the caller looks up the athlete by id.
 */
package com.selvoro.cartolafc.renmelio.mastercatscouts.view

import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Because the clickable modifier sits on the outer Surface, the whole rounded card is the tap
 * target and it reports only athlete.id.
 */
@Composable
fun AthleteCardItem(athlete: AthleteRankingItem, athleteCardClick: (Int) -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { athleteCardClick(athlete.id) },
        shape = shape,
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The ranking text sizes to its content, so a two-digit ranking such as "10" pushes
            // the photo and the details a little further right than "1" does.
            Text(
                text = athlete.ranking,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                style = ElravexTypography.titleStyle
            )
            // Padding applied after size(90.dp) shrinks the image area inside the 90dp box,
            // leaving 82dp of width and 84dp of height; placeholder is passed through unchanged
            // and is null unless the item sets it.
            ElravexImageFromUrl(
                url = athlete.photo,
                contentDescription = null,
                modifier = Modifier
                    .size(90.dp)
                    .padding(top = 6.dp, end = 8.dp),
                placeholderResId = athlete.placeholder
            )
            // fillMaxWidth here takes whatever width the ranking and photo leave, and the 16dp end
            // padding is the card's only right-hand inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A single line with an ellipsis cuts long names, such as the second sample
                // athlete's, instead of letting them wrap and grow the card's height.
                Text(
                    text = athlete.name,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.titleStyle
                )
                // Joins club and position with a bullet, so the first sample athlete shows
                // "FLAMENGO • ATA".
                Text(
                    text = "${athlete.club} \u2022 ${athlete.position}",
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.captionStyle
                )
                // The two stat columns sit 20dp apart; their labels are fixed text, and only the
                // values under them come from the item.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "MÉDIA",
                            color = MaterialTheme.colors.onBackground,
                            fontSize = 10.sp,
                            style = ElravexTypography.captionStyle
                        )
                        Text(
                            text = athlete.average,
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 12.sp,
                            style = ElravexTypography.captionStyle
                        )
                    }
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "SOMA",
                            color = MaterialTheme.colors.onBackground,
                            fontSize = 10.sp,
                            style = ElravexTypography.captionStyle
                        )
                        Text(
                            text = athlete.sum,
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 12.sp,
                            style = ElravexTypography.captionStyle
                        )
                    }
                }
            }
        }
    }
}

/**
 * With its default arguments, a tap does nothing and three sample athletes with empty photo URLs
 * are shown, so a call with no arguments, as in the preview, still renders cards.
 */
@Composable
fun RankingListLayout(
    athleteCardClick: (Int) -> Unit = {},
    athletesLit: List<AthleteRankingItem> = listOf(
        AthleteRankingItem(
            id = 1,
            ranking = "1",
            photo = "",
            name = "FULANO",
            club = "FLAMENGO",
            position = "ATA",
            average = "0.05",
            sum = "5"
        ),
        AthleteRankingItem(
            id = 2,
            ranking = "2",
            photo = "",
            name = "NOME ENORME GIGANTE ESTRATOSFÉRICO",
            club = "PALMEIRAS",
            position = "MEI",
            average = "0.04",
            sum = "4"
        ),
        AthleteRankingItem(
            id = 3,
            ranking = "3",
            photo = "",
            name = "SICRANO",
            club = "SÃO PAULO",
            position = "ZAG",
            average = "0.03",
            sum = "3"
        )
    ),
) {
    // A plain Column with a loop composes every card at once, in list order, with no lazy loading
    // or scrolling of its own.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (athlete in athletesLit) {
            AthleteCardItem(athlete = athlete, athleteCardClick)
        }
    }
}

@Preview
@Composable
private fun AthleteRankingListPreview() {
    // ElravexTheme supplies the MaterialTheme colors the cards read.
    ElravexTheme {
        // Uses the default sample list and the no-op click handler.
        RankingListLayout()
    }
}
