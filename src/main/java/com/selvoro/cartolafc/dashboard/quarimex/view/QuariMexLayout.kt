/*
 * Shows a "your scorers" card in Jetpack Compose with up to three highlighted athletes (captain,
 * highest and lowest scorer) and a button to see all athletes. QuariMexLayout reads the three
 * nullable slots of a HighlightScorersViewModel and turns each present one into a
 * HighlightAthleteLayout row. Taps on a row send that athlete's id to the optional QuariMexView
 * listener through showScorer, and the button calls hide on it. HighlightAthleteLayout stacks the
 * photo, badges and crest in a fixed-width box, puts the text beside it, and picks one of two
 * score layouts based on isCaptain. Default arguments hold sample data, so the preview can call
 * QuariMexLayout with no arguments.
 */
package com.selvoro.cartolafc.dashboard.quarimex.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

import quarimex.QuariMexViewModel

/**
 * The default item is sample data covering the three score cases: the captain has a positive score
 * and a bonus, higher is negative, and lower is zero. When quariMexClickListener is null, every
 * tap in the card does nothing.
 */
@Composable
fun QuariMexLayout(
    modifier: Modifier = Modifier,
    item: HighlightScorersViewModel = HighlightScorersViewModel(
        captain = QuariMexViewModel(
            type = HighlightType.CAPTAIN,
            athleteId = 0,
            athleteName = "Nome do capitão",
            athletePhotoUrl = "",
            positionAbbreviation = "ATA",
            clubName = "Pirapora",
            clubCrestUrl = "",
            isCaptain = true,
            score = "99.90",
            scoreColorResId = R.color.scored_athlete_positive_score,
            captainScore = "999.90",
            captainBonusResId = R.drawable.bg_captain_score_positive,
        ),
        higher = QuariMexViewModel(
            type = HighlightType.HIGHER,
            athleteId = 0,
            athleteName = "Nome do melhor",
            athletePhotoUrl = "",
            positionAbbreviation = "LAT",
            clubName = "Pirapora",
            clubCrestUrl = "",
            isCaptain = false,
            score = "-99.90",
            scoreColorResId = R.color.scored_athlete_negative_score,
            captainScore = null,
            captainBonusResId = null,
        ),
        lower = QuariMexViewModel(
            type = HighlightType.LOWER,
            athleteId = 0,
            athleteName = "Nome do pior",
            athletePhotoUrl = "",
            positionAbbreviation = "ZAG",
            clubName = "Tabajara",
            clubCrestUrl = "",
            isCaptain = false,
            score = "0.00",
            scoreColorResId = R.color.scored_athlete_zero_score,
            captainScore = null,
            captainBonusResId = null,
        ),
    ),
    quariMexClickListener: QuariMexView? = null,
) {
    // The title centres itself with its own align modifier, while every other child keeps the
    // column's Start alignment.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth(),
    ) {
        // Título
        Text(
            text = "SEUS PONTUADORES",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle,
        )

        // Conteúdo
        Surface(modifier = Modifier) {
            // This column sets only vertical padding. Each row adds its 16dp horizontal padding
            // after clickable, so the click area covers the full width while the content is inset.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(vertical = 16.dp),
            ) {
                // Atleta capitão
                item.captain?.let {
                    // A row is drawn only when its slot is non-null. A missing slot is simply left
                    // out, and the 16dp spacing closes up around it. The click lambda captures it,
                    // so it reports the id of the athlete shown in this row.
                    HighlightAthleteLayout(
                        iconResId = R.drawable.ic_captain,
                        title = "Capitão",
                        item = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { quariMexClickListener?.showScorer(it.athleteId) }
                            .padding(horizontal = 16.dp),
                    )
                }

                // Atleta melhor
                item.higher?.let {
                    // iconResId only appears when this athlete is not the captain. If the highest
                    // scorer is also the captain, this row shows the captain badge and not the
                    // highest-scorer icon. The lowest-scorer row below behaves the same way.
                    HighlightAthleteLayout(
                        iconResId = R.drawable.ic_highest_scorer,
                        title = "Maior pontuador",
                        item = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { quariMexClickListener?.showScorer(it.athleteId) }
                            .padding(horizontal = 16.dp),
                    )
                }

                // Atleta pior
                item.lower?.let {
                    HighlightAthleteLayout(
                        iconResId = R.drawable.ic_lowest_scorer,
                        title = "Menor pontuador",
                        item = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { quariMexClickListener?.showScorer(it.athleteId) }
                            .padding(horizontal = 16.dp),
                    )
                }

                // Ver todos os atletas
                ElravexButton(
                    text = "VER TODOS OS ATLETAS",
                    onClick = { quariMexClickListener?.hide() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp),
                    colors = ButtonColorEnum.WHITE,
                )
            }
        }
    }
}

/**
 * Applies the caller's modifier to the outer Row, so click handling and outer padding come from
 * the caller.
 */
@Composable
fun HighlightAthleteLayout(
    modifier: Modifier = Modifier,
    iconResId: Int,
    title: String,
    item: QuariMexViewModel,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // Foto do atleta com os selos
        Box(modifier = Modifier.width(100.dp)) {
            // The 80dp photo is centred in a 100dp box, which leaves 10dp on each side so the 28dp
            // corner badges can overlap its edge. The 1dp padding comes after the border, which
            // insets the image so it does not cover the circle outline.
            ElravexImageFromUrl(
                item.athletePhotoUrl,
                null,
                Modifier
                    .size(80.dp)
                    .border(1.dp, MaterialTheme.colors.primary, CircleShape)
                    .padding(1.dp)
                    .align(Alignment.Center),
                true,
                item.athletePhotoPlaceholderResId,
            )

            // The captain badge goes in the top-left corner, only for the captain.
            if (item.isCaptain) {
                ElravexImage(
                    R.drawable.ic_captain,
                    null,
                    Modifier
                        .size(28.dp)
                        .align(Alignment.TopStart),
                )
            }

            // The club crest is always drawn in the bottom-right corner and falls back to the
            // item's crest placeholder.
            ElravexImageFromUrl(
                item.clubCrestUrl,
                null,
                Modifier
                    .size(28.dp)
                    .align(Alignment.BottomEnd),
                placeholderResId = item.crestPlaceholderResId,
            )

            // This bottom-left icon and the captain badge are mutually exclusive. The
            // surface-coloured circle behind it keeps it readable over the photo, and the 3dp
            // padding after the border shrinks the icon inside its outline.
            if (!item.isCaptain) {
                ElravexImage(
                    iconResId,
                    null,
                    Modifier
                        .size(28.dp)
                        .background(MaterialTheme.colors.surface, CircleShape)
                        .border(0.5.dp, MaterialTheme.colors.primary, CircleShape)
                        .padding(3.dp)
                        .align(Alignment.BottomStart),
                )
            }
        }

        // Dados do atleta
        Column {
            // The highlight title, such as "Capitão", sits above the name in the secondary colour.
            Text(
                text = title,
                color = MaterialTheme.colors.secondary,
                fontSize = 12.sp,
                style = TextStyles.SecondaryStyle,
            )

            // The name is limited to one line and ends with an ellipsis when too long, so long
            // names never push the score down.
            Text(
                text = item.athleteName,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colors.onBackground,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.PrimaryStyle,
            )

            // Posição em destaque seguida do clube
            Text(
                text = buildAnnotatedString {
                    // Only the position abbreviation gets PrimaryStyle's font weight, so the
                    // sample shows "ATA" bold followed by " Pirapora" in the plain secondary
                    // style.
                    withStyle(SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                        append(item.positionAbbreviation)
                    }
                    // The separating space is added here and not inside the styled span, so it is
                    // not bold.
                    append(" " + item.clubName)
                },
                color = MaterialTheme.colors.secondary,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.SecondaryStyle,
            )

            // The captain layout shows the base score in the neutral secondary colour, then the
            // optional bonus image, then captainScore in scoreColorResId. Each optional part is
            // skipped when null. With the sample data this reads "99.90", then the positive bonus
            // background, then "999.90" in the positive colour.
            if (item.isCaptain) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 8.dp),
                ) {
                    Text(
                        text = item.score,
                        color = MaterialTheme.colors.secondary,
                        fontSize = 12.sp,
                        style = TextStyles.ScoreStyle,
                    )

                    // captainBonusResId is passed with no modifier, so the image uses whatever
                    // size ElravexImage gives it by default.
                    item.captainBonusResId?.let {
                        ElravexImage(it, null)
                    }

                    item.captainScore?.let {
                        Text(
                            text = it,
                            color = colorResource(item.scoreColorResId),
                            fontSize = 14.sp,
                            style = TextStyles.ScoreStyle,
                        )
                    }
                }
            } else {
                // Non-captains show a single score at 14sp in scoreColorResId, for example
                // "-99.90" in the negative colour or "0.00" in the zero colour.
                Text(
                    text = item.score,
                    color = colorResource(item.scoreColorResId),
                    fontSize = 14.sp,
                    style = TextStyles.ScoreStyle,
                )
            }
        }
    }
}

/**
 * The preview renders QuariMexLayout with its default sample data inside ElravexTheme.
 */
@Preview
@Composable
private fun QuariMexPreview() {
    ElravexTheme {
        QuariMexLayout()
    }
}
