/*
 * Renders one scored-athlete row as a Compose layout: photo on the left, name with position and
 * club in a flexible middle column, and score plus price information in a right column. The data
 * comes from a ScoredAthlete value, and the right column branches on isPro and isPriceUp to choose
 * between a locked price label, a signed price variation, or nothing. A private preview renders
 * the default item inside ElravexTheme in light and dark modes.
 */
package com.selvoro.cartolafc.scoredathleteview.view.scoredathlete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.scoredathleteview.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ElravexUrlImage

@Composable
fun ScoredAthleteLayout(
    modifier: Modifier = Modifier,
    item: ScoredAthlete = ScoredAthlete(1, "", "GARRO", "MEI", "CORINTHIANS", "99.90", 2131100059, true, true, "99.90", R.drawable.img_profile_pro)
) {
    Surface(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The image gets no content description, and isMarketPlayerImage is passed through
            // unchanged so the image composable can handle that case itself.
            ElravexUrlImage(
                item.photo,
                null,
                Modifier
                    .padding(top = 8.dp)
                    .size(66.dp), isMarketPlayerImage = item.isMarketPlayerImage)

            // weight(1f) gives this column all width left after the photo and the score column, so
            // the score stays pinned to the end of the row while long text shrinks.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // softWrap false with maxLines 1 and Ellipsis keeps a long name on one line, cut
                // with an ellipsis instead of pushing the row taller.
                Text(
                    text = item.name,
                    color = MaterialTheme.colors.f(),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = ElravexTypography.playerName
                )

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = item.position,
                        color = MaterialTheme.colors.e(),
                        fontSize = 10.sp,
                        style = ElravexTypography.position
                    )
                    Text(
                        text = item.club,
                        color = MaterialTheme.colors.e(),
                        fontSize = 10.sp,
                        style = ElravexTypography.club
                    )
                }
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = Modifier
                    .padding(end = 16.dp)
            ) {
                // The score color is looked up as a color resource from the id stored on the item,
                // so each item chooses its own color.
                Text(
                    text = item.score,
                    color = colorResource(item.scoreColor),
                    fontSize = 16.sp,
                    style = ElravexTypography.score
                )
                // Non-pro items get a price label followed by a restricted icon instead of any
                // value. For pro items the variation appears only when isPriceUp is non-null; a
                // pro item with isPriceUp null shows just the score.
                if (!item.isPro) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Val. (C$): ",
                            color = MaterialTheme.colors.e(),
                            fontSize = 12.sp,
                            style = ElravexTypography.club
                        )
                        ElravexImage(
                            image = R.drawable.ic_restricted,
                            contentDescription = "Somente para usuário pró",
                            modifier = Modifier
                                .width(12.dp)
                                .height(18.dp)
                        )
                    }
                } else if (item.isPriceUp != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(2.dp),

                    ) {
                        // The smart cast from the null check above makes isPriceUp usable as a
                        // Boolean here, so true gives "+C$" and false gives "-C$" in front of the
                        // variation text.
                        Text(
                            text = if (item.isPriceUp) "+C$" else "-C$",
                            color = MaterialTheme.colors.e(),
                            fontSize = 12.sp,
                            style = ElravexTypography.club
                        )
                        // The variation string is shown as given, with only a small bottom
                        // padding, so any number formatting must already be in priceVariation.
                        Text(
                            text = item.priceVariation,
                            color = MaterialTheme.colors.e(),
                            fontSize = 12.sp,
                            style = ElravexTypography.score,
                            modifier = Modifier
                                .padding(bottom = 2.dp)
                        )
                        // The variation icon comes from the item rather than from isPriceUp, so
                        // the item decides which icon matches the sign.
                        ElravexImage(
                            item.priceVariationIcon,
                            null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both preview annotations apply to the same function, which renders the default item inside the
 * app theme.
 */
@Preview(showBackground = true)
@PreviewLightDark
@Composable
private fun ScoredAthletePreview() {
    ElravexTheme {
        ScoredAthleteLayout()
    }
}
