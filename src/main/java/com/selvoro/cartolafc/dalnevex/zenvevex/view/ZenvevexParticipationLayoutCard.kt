/*
 * Draws the front and back faces of a Compose flip card. The front shows the player photo,
 * subtitle, title and a "VER MEU CARD" strip. The back shows the team crest and name, two league
 * positions and three summary counts. Neither face keeps any state: each reports taps through its
 * callbacks and leaves rotation to the caller. The back face applies its own 180-degree Y
 * rotation, so it shows mirrored unless an outer layer turns it again.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards.ZenvevexParticipationData
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Front face. The caller's modifier comes first, then a fixed 300dp width. aspectRatio is width
 * over height, so the height comes out as 300 / 0.6567 ≈ 456.8dp.
 */
@Composable
fun ZenveVexParticipationFrontLayoutCard(
    modifier: Modifier,
    superCardMyParticipationViewModel: SuperCardDalnevexViewModel,
    clickFrontCardRotation: () -> Unit = {}
) {
    // The whole box is clickable, so a tap anywhere on the face, including over the photo and
    // text, fires clickFrontCardRotation.
    Box(
        modifier = modifier
            .width(300.dp)
            .aspectRatio(0.6567f)
            .clickable {
                clickFrontCardRotation.invoke()
            }
    ) {
        // Drawn first, so every later child in the Box is painted on top of this full-size
        // background.
        ElravexImage(
            resourceId = R.drawable.background_card_front,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(Alignment.Center)
        )

        // Aligned to BottomCenter, so the photo row and prompt strip sit at the card's lower edge,
        // whatever the background height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
        ) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 16.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null playerImage becomes an empty string. What appears then depends on
                // ElravexImageFromUrl, which also receives a placeholder resource and a circle
                // transform.
                ElravexImageFromUrl(
                    url = superCardMyParticipationViewModel.playerImage ?: "",
                    contentDescription = null,
                    circleTransform = true,
                    placeholderResId = R.drawable.logo_mitos_elravex
                )

                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                ) {
                    // The subtitle sits above the title, with 4dp between them. Either one falls
                    // back to an empty string when null.
                    Text(
                        superCardMyParticipationViewModel.subtitle ?: "",
                        modifier = Modifier
                            .padding(bottom = 4.dp),
                        style = MaterialTheme.typography.button,
                        fontWeight = FontWeight.Medium,
                        color = Color.DarkGray
                    )

                    Text(
                        superCardMyParticipationViewModel.title ?: "",
                        color = Color.DarkGray,
                        style = MaterialTheme.typography.button
                    )
                }

            }

            // Padding comes before background, so the white fill covers only the area inside the
            // 16dp side and bottom insets, not the full card width.
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color = Color.White),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The arrow is tinted DarkGray to match the prompt text beside it.
                ElravexImage(
                    resourceId = R.drawable.ic_arrow,
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .align(Alignment.CenterVertically),
                    colorFilter = ColorFilter.tint(Color.DarkGray)
                )
                // fontSize 20.sp overrides the size that ElravexTypography.h1 would set.
                Text(
                    "VER MEU CARD", modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.h1,
                    color = Color.DarkGray
                )
            }
        }
    }
}

/**
 * Back face. With aspectRatio 0.6984, its height is 300 / 0.6984 ≈ 429.6dp, shorter than the
 * front's ≈ 456.8dp. teamCrest is nullable and defaults to an empty string.
 */
@Composable
fun ZenvevexParticipationBackLayoutCard(
    modifier: Modifier = Modifier,
    supercardMyParticipation: ZenvevexParticipationData,
    teamCrest: String? = "",
    onClickShare: () -> Unit = {},
    clickBackCardRotation: () -> Unit = {}
) {
    // graphicsLayer mirrors the face around the Y axis. The clickable wraps the whole face and
    // fires clickBackCardRotation, the same callback as the arrow icon in the header.
    Box(
        modifier = modifier
            .width(300.dp)
            .aspectRatio(0.6984f)
            .graphicsLayer {
                rotationY = 180f
            }
            .clickable { clickBackCardRotation.invoke() },
    ) {
        // FillBounds stretches the background to exactly fill the box, ignoring the image's own
        // aspect ratio.
        ElravexImage(
            resourceId = R.drawable.background_card_back_square,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .align(Alignment.Center),
            contentScale = ContentScale.FillBounds
        )

        // Background is applied before padding, so the yellow fill also covers the 12dp horizontal
        // insets around the content.
        Column(
            modifier = Modifier
                .background(Color.Yellow)
                .padding(horizontal = 12.dp)
        ) {
            // The title Text has weight(1f), so it takes all the width left after the three icons.
            // This pushes the share and arrow icons to the row's end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                ElravexImage(
                    resourceId = R.drawable.ic_elravex_cambridge,
                    contentDescription = "Elravex",
                    modifier = Modifier
                        .padding(top = 2.dp, end = 4.dp)
                        .size(20.dp)
                )

                Text(
                    text = "MINHA PARTICIPAÇÃO",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h6,
                    color = MaterialTheme.colors.onPrimary
                )

                // The share icon has its own clickable, so a tap here goes to onClickShare and not
                // to the card's flip handler.
                ElravexImage(
                    resourceId = R.drawable.ic_share,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clickable { onClickShare.invoke() }
                )

                // A second way to flip back: this calls the same clickBackCardRotation as the
                // enclosing Box.
                ElravexImage(
                    resourceId = R.drawable.ic_arrow,
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .clickable { clickBackCardRotation.invoke() }
                )

            }
            // The crest is a fixed 48dp and centered horizontally. A null teamCrest becomes an
            // empty string, and ic_shield is passed as the placeholder.
            ElravexImageFromUrl(
                url = teamCrest ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterHorizontally),
                placeholderResId = R.drawable.ic_shield
            )
            
            Text(
                text = supercardMyParticipation.teamName,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.h5,
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center
            )
            
            // Mapping: overallPosition is shown under "Liga PRO" and bestPosition under "Liga
            // Nacional". Both are passed as strings and shown as is.
            ParticipationCardHeader(
                positionPro = supercardMyParticipation.overallPosition,
                positionNationalLeague = supercardMyParticipation.bestPosition
            )
            
            // The three summary rows split each label over two lines, top and bottom, next to the
            // value from ZenvevexParticipationData.
            SuperCardResumeItemLayout(
                textDescriptionTop = "Números de",
                textDescriptionBottom = "Competições",
                value = supercardMyParticipation.numbersOfCompetitions
            )
            
            SuperCardResumeItemLayout(
                textDescriptionTop = "Rodadas",
                textDescriptionBottom = "Escaladas",
                value = supercardMyParticipation.roundsPlayed
            )
            
            SuperCardResumeItemLayout(
                textDescriptionTop = "Amigos no",
                textDescriptionBottom = "Elravex",
                value = supercardMyParticipation.friendsCount
            )

        }
    }
}

/**
 * Shows two positions side by side, with a thin divider between them. It takes plain strings, so
 * the caller does any number formatting.
 */
@Composable
fun ParticipationCardHeader(positionPro: String, positionNationalLeague: String) {
    // Zero elevation and a yellow background make the card blend into the yellow column behind it,
    // with no visible shadow.
    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .padding(top = 8.dp, start = 0.dp, end = 0.dp),
        elevation = 0.dp,
        backgroundColor = Color.Yellow
    ) {
        // SpaceBetween puts the left column at the start, the right column at the end and the
        // divider between them, with equal gaps. The divider is centered only when both columns
        // are the same width.
        Row(
            Modifier
                .fillMaxWidth(1f)
                .padding(bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(start = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The label is fixed at 12sp, overriding the size in ElravexTypography.subtitles.
                Text(
                    "Liga PRO",
                    color = Color.White,
                    fontSize = 12.sp,
                    style = ElravexTypography.subtitles
                )
                // fontSize 36sp overrides the size that ElravexTypography.h1 would set, so the
                // position numbers keep their size if h1 changes.
                Text(
                    text = positionPro,
                    color = Color.White,
                    fontSize = 36.sp,
                    style = ElravexTypography.h1
                )
            }
            // The divider is 0.5dp wide and 52dp tall. Its height is fixed, not measured from the
            // columns, so larger text could overflow it.
            Divider(
                modifier = Modifier
                    .height(52.dp)
                    .width(0.5.dp)
                    .padding(top = 0.dp),
                color = Color.White
            )
            // End alignment keeps the label and value flush against the right inset, mirroring the
            // left column's start alignment.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(end = 16.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    "Liga Nacional",
                    color = Color.White,
                    fontSize = 12.sp,
                    style = ElravexTypography.subtitles
                )
                Text(
                    text = positionNationalLeague,
                    color = Color.White,
                    fontSize = 36.sp,
                    style = ElravexTypography.h1
                )
            }
        }
    }

}
