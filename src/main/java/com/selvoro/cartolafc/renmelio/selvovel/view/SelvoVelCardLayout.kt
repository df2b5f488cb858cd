/*
 * Renders a promotional card of quick per-round athlete tips as Jetpack Compose UI.
 * SelvoVelCardLayout draws a titled surface with a logo, the round heading and a horizontally
 * scrolling row of tip cards, then a button for more tips. PlayerTipsItem draws one tip card from
 * an AthleteTipViewModel. Tapping a card passes that athlete's athleteId to the seeAthleteDetails
 * callback, which the outer layout hands to every item. The callbacks and round are plain
 * parameters, so this code keeps no state of its own, and the preview renders it with the two
 * sample tips under ElravexTheme in dark and light mode.
 */
package com.selvoro.cartolafc.renmelio.selvovel.view

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexResourceImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every parameter has a default so the composable can render with no arguments, which the preview
 * relies on. The default list holds two sample tips whose trailing strings are empty, so their
 * images and ids come from those empty values.
 */
@Composable
fun SelvoVelCardLayout(
    knowMoreTipsButton: () -> Unit = {},
    seeAthleteDetails:(athleteId: String) -> Unit = {},
    round: Int = 1,
    athleteTipsListViewModel: List<AthleteTipViewModel> = listOf(
        AthleteTipViewModel(
            "Adriano Doidao",
            "Precisa fazer 3 gols para virar o rei do elravex",
            "Fluminense",
            "ATA",
            "",
            "",
            ""
        ),
        AthleteTipViewModel(
            "Adriano 2",
            "Precisa fazer 300 gols para virar o rei do elravex",
            "Fluminense",
            "ATA",
            "",
            "",
            ""
        )
    )
) {
    // The outer column paints the theme background edge to edge and reserves 24 dp below the card;
    // the title and the surface are its only two children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is centred on its own through align, while the column's other content stays
        // start-aligned.
        Text(
            text = "ANÁLISE DO GATO MESTRE",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(MaterialTheme.colors.background, RectangleShape),
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle
        )

        // Both padding calls come before the Surface's shape and background, so they act as an
        // outer margin of 10 dp on each side and 8 dp above the rounded card.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp)
        ) {

            // Children are centred horizontally, and the 16 dp vertical padding sits inside the
            // rounded surface.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null content description leaves the logo without a spoken label for
                // accessibility services.
                ElravexResourceImage(
                    R.drawable.ic_logo_renmelio,
                    null,
                    Modifier
                        .padding(bottom = 4.dp)
                        .padding(horizontal = 16.dp)
                )

                // The round is interpolated as given, so round = 1 shows "DICAS RÁPIDAS RODADA 1";
                // zero or negative values are printed unchanged.
                Text(
                    text = "DICAS RÁPIDAS RODADA $round",
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = TextStyles.PrimaryStyle
                )

                Text(
                    text = "Dicas exclusivas PRO dos atletas para sua escalação",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = TextStyles.LabelStyle
                )


                // LazyRow composes only the cards near the viewport and scrolls sideways when
                // their total width exceeds the screen.
                LazyRow(
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                ) {

                    // Items are produced by index over the list size, so an empty list shows an
                    // empty row while the heading and button still render.
                    items(athleteTipsListViewModel.size) { index ->
                        PlayerTipsItem(athleteTipsListViewModel[index], seeAthleteDetails)
                    }


                }

                // The button calls knowMoreTipsButton directly, and its end icon is tinted with
                // the surface's content colour.
                ElravexButton(
                    text = "VER MAIS DICAS RÁPIDAS",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = knowMoreTipsButton,
                    drawableEnd = R.drawable.ic_seemore,
                    textSize = 10.sp,
                    iconTint = MaterialTheme.colors.onSurface,
                    color = ButtonColorEnum.WHITE
                )
            }
        }
    }
}

/**
 * The opt-in is needed because the Material Surface overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlayerTipsItem(
    athleteTipsListViewModel: AthleteTipViewModel,
    seeAthleteDetails: (athleteId: String) -> Unit = {}
) {
    // The whole card is one click target, so a tap anywhere calls seeAthleteDetails with this
    // tip's athleteId. The 5 dp horizontal padding is taken out of the fixed 200 dp width, so the
    // visible card is 190 dp wide and neighbouring cards sit 10 dp apart.
    Surface(
        onClick = { seeAthleteDetails(athleteTipsListViewModel.athleteId) },
        modifier = Modifier
            .width(200.dp)
            .height(210.dp)
            .padding(horizontal = 5.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 5.dp,
    ) {
        // The card's height is fixed at 210 dp, so this column arranges its header, divider and
        // body inside that fixed space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            // The header row lays out the athlete image, the name block and the club image, with 8
            // dp between each.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The athlete picture is clipped to a circle over the tip's athlete background
                // colour, and ContentScale.Fit keeps the whole image inside 45 by 55 dp.
                ElravexImage(
                    modifier = Modifier
                        .height(55.dp)
                        .width(45.dp),
                    url = athleteTipsListViewModel.urlImageAthlete,
                    contentDescription = null,
                    backgroundColor = athleteTipsListViewModel.athleteBackgroundColor,
                    contentScale = ContentScale.Fit,
                    circleShape = true
                )
                // weight(1F) gives this column all the width left after both images, which keeps
                // the club image pinned to the row's end.
                Column(
                    modifier = Modifier.weight(1F),
                    horizontalAlignment = Alignment.Start
                ) {

                    // Names are limited to one line and end in an ellipsis, so long names cannot
                    // push the header taller.
                    Text(
                        text = athleteTipsListViewModel.name,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyles.PrimaryStyle
                    )
                    // The position abbreviation is never truncated; only the club name that
                    // follows it is ellipsized when space runs out.
                    Row {
                        Text(
                            text = athleteTipsListViewModel.positionAbbreviation,
                            modifier = Modifier.padding(end = 3.dp),
                            color = MaterialTheme.colors.secondary,
                            fontSize = 12.sp,
                            style = TextStyles.PrimaryStyle
                        )
                        Text(
                            text = athleteTipsListViewModel.clubName,
                            color = MaterialTheme.colors.secondary,
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = TextStyles.LabelStyle
                        )
                    }
                }
                // The club image is square and, unlike the athlete image, is not requested as a
                // circle.
                ElravexImage(
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp),
                    url = athleteTipsListViewModel.urlImageClub,
                    contentDescription = null,
                    backgroundColor = athleteTipsListViewModel.clubBackgroundColor,
                    contentScale = ContentScale.Fit
                )
            }

            // A 1 dp divider in the shared divider colour separates the header from the tip body.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp),
                color = Colors.DividerColor
            )

            // fillMaxHeight makes the body take the rest of the fixed 210 dp card, and SpaceAround
            // spreads the tip and the link text through that space. The body uses the background
            // colour rather than the surface colour.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(MaterialTheme.colors.background, RectangleShape)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                // The tip text has no line limit, so a long tip can overflow the fixed card height
                // and be cut off.
                Text(
                    text = athleteTipsListViewModel.tip,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = TextStyles.LabelStyle
                )

                // This label is only text. The click is handled by the enclosing Surface, not by
                // the label itself.
                Text(
                    text = "VER DETALHES DO ATLETA",
                    modifier = Modifier.padding(start = 8.dp, bottom = 16.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyles.ButtonLabel
                )
            }
        }
    }
}

/**
 * Two previews render the same card in night and day UI modes, with no preview background.
 */
@Preview(showBackground = false, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = false, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun SelvoVelCardPreview() {
    // Wrapping the layout in ElravexTheme supplies the MaterialTheme colours that every Text and
    // Surface above reads.
    ElravexTheme {
        SelvoVelCardLayout()
    }
}
