/*
 * Renders a Jetpack Compose promotional card that lists athletes with a per-athlete minimum value,
 * followed by two action buttons. MinimumToValueFavoriteCardLayout draws a header label and then a
 * rounded surface holding an icon, a title and a description. Inside that surface a LazyColumn
 * passes each LanroTroSelectionViewModel to PlayerTipsItem, and the two buttons below it forward
 * their clicks straight to the caller's lambdas. PlayerTipsItem is a fixed-size tile that reads
 * photo, name, position, club and minimum value from one entry. Nothing is remembered between
 * recompositions; all content comes from the parameters and the current theme colours.
 */
package com.selvoro.cartolafc.renmelio.mastercatminimumvalue.view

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LocalColors
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexNetworkImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Both callbacks default to no-ops and the list defaults to three sample entries, so the
 * composable can be called with no arguments, as the preview does. The last two sample entries are
 * identical, and each is still drawn as its own tile.
 */
@Composable
fun MinimumToValueFavoriteCardLayout(
    goToMastercatMisaRio: () -> Unit = {},
    seeAthleteMarket: () -> Unit = {},
    lanroTroSelectionListViewModel: List<LanroTroSelectionViewModel> =
        listOf(
            LanroTroSelectionViewModel(
                "Adriano Doidao",
                1524,
                "Fluminense",
                "ATA",
                "",
                0.00
            ),
            LanroTroSelectionViewModel(
                "Adriano 2",
                1523,
                "Fluminense",
                "ATA",
                "",
                0.00
            ),LanroTroSelectionViewModel(
                "Adriano 2",
                1523,
                "Fluminense",
                "ATA",
                "",
                0.00
            ),
        ),
) {
    // The background is applied before the bottom padding, so the 24dp gap below the surface is
    // painted in the same colour rather than left transparent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = LocalColors.current.a(),
                shape = RectangleShape,
            ).padding(bottom = 24.dp),
        verticalArrangement = Arrangement.e,
        horizontalAlignment = Alignment.m,
    ) {
        // The header sits above the surface, separated from it only by the surface's own 8dp top
        // padding.
        Text(
            text = "EXCLUSIVIDADE ELRAVEX PRO",
            modifier =
                Modifier
                    .align(Alignment.n)
                    .background(
                        color = LocalColors.current.a(),
                        shape = RectangleShape,
                    ),
            color = LocalColors.current.c(),
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle,
        )
        // The padding modifiers come before the surface draws its shape, so the rounded card is
        // the parent width minus 20dp and starts 8dp below the header.
        Surface(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.g,
                horizontalAlignment = Alignment.n,
            ) {
                ElravexImage(
                    R.drawable.min_para_valorizar_icon,
                    null,
                    modifier =
                        Modifier
                            .padding(bottom = 4.dp)
                            .padding(horizontal = 16.dp),
                )
                // The 55dp padding on each side narrows this text and the description below by
                // 110dp, so longer text wraps within that reduced width.
                Text(
                    text = "MÍNIMO PARA VALORIZAR",
                    modifier = Modifier
                        .padding(horizontal = 55.dp),
                    color = LocalColors.current.f(),
                    fontSize = 12.sp,
                    style = TextStyles.PrimaryStyle,
                )
                Text(
                    text = "Acesso exclusivo que oferece o mínimo para valorizar e favoritar o seu atleta.",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 55.dp),
                    color = LocalColors.current.f(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.SubtitleStyle,
                )

                // Entries are looked up by index with no key, so item identity follows list
                // position. Duplicate entries appear as separate tiles, and an empty list shows no
                // tiles while the buttons below still render.
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                ) {
                    items(lanroTroSelectionListViewModel.size) {
                        PlayerTipsItem(lanroTroSelectionListViewModel[it])
                    }
                }

                // The caller's seeAthleteMarket lambda is passed as onClick unchanged, so this
                // composable adds no handling of its own to the click.
                ElravexButton(
                    text = "VER MERCADO DE ATLETAS",
                    onClick = seeAthleteMarket,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    fontSize = 10.sp
                )
                // The secondary button uses a white background with a chevron icon. Its extra 16dp
                // top padding separates it from the first button, and its 8dp bottom padding
                // closes the card.
                ElravexButton(
                    text = "VER MAIS DICAS RÁPIDAS",
                    onClick = goToMastercatMisaRio,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .padding(
                                top = 16.dp,
                                bottom = 8.dp
                            ),
                    bgColor = ButtonColorEnum.WHITE,
                    iconId = R.drawable.icon_chevron_right_orange,
                    fontSize = 10.sp,
                    textColor = LocalColors.current.f()
                )
            }
        }
    }
}

/**
 * Builds one tile with a fixed size of 140 by 190dp. The 5dp horizontal padding falls inside that
 * width, leaving 130dp for content. Every nullable text field falls back to an empty string, so a
 * missing value leaves a blank area rather than failing.
 */
@Composable
fun PlayerTipsItem(athleteMinimumListViewModel: LanroTroSelectionViewModel) {
    Surface(
        onClick = {},
        modifier =
            Modifier
                .width(140.dp)
                .height(190.dp)
                .padding(horizontal = 5.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 5.dp,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            verticalArrangement = Arrangement.g,
            horizontalAlignment = Alignment.n,
        ) {

            // Size is set before padding, so the 10dp top and 8dp bottom padding eat into the 80dp
            // box and leave the image 80dp wide by 62dp tall. A null URL is passed on as an empty
            // string, and the placeholder resource is supplied alongside it.
            ElravexNetworkImage(
                athleteMinimumListViewModel.athletePhotoUrl ?: "",
                null,
                l2CacheEnabled = true,
                placeholder = athleteMinimumListViewModel.athletePhotoPlaceholderResId,
                modifier = Modifier.height(80.dp).width(80.dp).padding(top = 10.dp, bottom = 8.dp),
                contentScale = ContentScale.b
                )

            // The name is limited to one line with an ellipsis, so a long name cannot wrap and
            // push the lower sections further down the fixed-height tile.
            Text(
                text = athleteMinimumListViewModel.name.orEmpty(),
                color = LocalColors.current.f(),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.PrimaryStyle,
            )

            // Position and club share one row with a 3dp gap between them. Only the club text
            // truncates, so the position abbreviation stays whole.
            Row(
                modifier =
                Modifier
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.a,
                verticalAlignment = Alignment.j,
                ) {

                Text(
                    text = athleteMinimumListViewModel.positionAbbreviation.orEmpty(),
                    modifier = Modifier.padding(end = 3.dp),
                    color = LocalColors.current.e(),
                    fontSize = 12.sp,
                    style = TextStyles.PrimaryStyle,
                )

                Text(
                    text = athleteMinimumListViewModel.clubName.orEmpty(),
                    color = LocalColors.current.e(),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.SubtitleStyle,
                )
            }

            Divider(
                modifier = Modifier.fillMaxWidth().height(1.dp),
                color = ElravexColors.DividerColor,
            )

            // fillMaxHeight lets the shaded lower section take the height the tile's column leaves
            // for it, so its background colour extends to the bottom of the tile.
            Column(
                modifier =
                Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .background(
                        color = LocalColors.current.a(),
                        shape = RectangleShape,
                    )
                    .padding(
                        horizontal = 8.dp,
                    ),
                verticalArrangement = Arrangement.a(),
                horizontalAlignment = Alignment.n,
            ) {

                Text(
                    text = "MÍN. P/ VAL.",
                    modifier = Modifier.padding(top = 12.dp, bottom = 2.dp),
                    color = LocalColors.current.f(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.SubtitleStyle,
                )
                // The value is shown through plain toString with no number or currency formatting,
                // and a null value produces empty text.
                Text(
                    text = athleteMinimumListViewModel.minimumToValue?.toString().orEmpty(),
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = LocalColors.current.f(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.HeadlineMedium,
                )
            }
        }
    }
}

/**
 * The preview wraps the card in ElravexTheme because both composables read their colours from
 * LocalColors.current. It calls the card with all defaults, so the three sample entries are shown.
 */
@Preview
@Composable
private fun MinimumToValueFavoriteCardPreview() {
    ElravexTheme {
        MinimumToValueFavoriteCardLayout()
    }
}
