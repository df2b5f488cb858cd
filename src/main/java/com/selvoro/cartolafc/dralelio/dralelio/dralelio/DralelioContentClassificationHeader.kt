/*
 * Draws the user's own standing in a league as a list item: a one-line title, then a flat bordered
 * card. The card's row holds an optional trophy badge, a name and position column that takes the
 * spare width, and a large score at the right end. Whether the badge shows is decided only by
 * whether the view model has a winner icon, and that same check sets the column's left padding.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import classification.MyClassificationViewModel
import com.selvoro.cartolafc.dralelio.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Reads every displayed value from the one view model given at construction.
 */
internal class DralelioContentClassificationHeader(private val classification: MyClassificationViewModel) {

    /**
     * An extension on LazyItemScope, so it can only be called inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        // A long title is cut to one line with an ellipsis rather than wrapping.
        Text(
            text = "Sua classificação",
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colors.primary,
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.TitleStyle
        )
        // Elevation zero with a border in the background colour gives a flat card outline.
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
            border = BorderStroke(1.dp, MaterialTheme.colors.background),
            elevation = 0.dp
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null winnerIconResId skips the whole badge box, and the column below widens
                // its start padding to compensate.
                classification.winnerIconResId?.let {
                    // Box stacks its children, so the icon drawn second sits on top of the trophy
                    // background.
                    Box {
                        // The 36 by 68 dp trophy background sets the box size. The smaller icon is
                        // placed within it.
                        ElravexImage(
                            modifier = Modifier
                                .width(36.dp)
                                .height(68.dp),
                            resourceId = R.drawable.bg_dralelio_trophy,
                            contentDescription = "",
                            alignment = Alignment.CenterEnd
                        )
                        // Aligned to the box's CenterStart, so the 20 dp icon overlaps the left
                        // part of the 36 dp trophy.
                        ElravexImage(
                            modifier = Modifier
                                .width(20.dp)
                                .height(48.dp)
                                .align(Alignment.CenterStart),
                            resourceId = it,
                            contentDescription = "",
                            contentScale = ContentScale.Fit,
                            alignment = Alignment.CenterEnd
                        )
                    }
                }
                // Weight 1 with fill takes all width left after the badge and score, pushing the
                // score to the right edge. Start padding is 16 dp with no badge and 4 dp next to
                // one.
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(start = if (classification.winnerIconResId == null) 16.dp else 4.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    Text(text = classification.name, color = MaterialTheme.colors.primary, style = TextStyles.PrimaryStyle, fontSize = 16.sp)
                    Text(
                        text = classification.positionDescription,
                        color = MaterialTheme.colors.secondary,
                        style = TextStyles.SubtitleStyle,
                        fontSize = 14.sp
                    )
                }
                // Sized only by its text, so a long score narrows the weighted column instead of
                // being clipped.
                Text(
                    modifier = Modifier.padding(end = 16.dp),
                    text = classification.scoreDescription,
                    color = MaterialTheme.colors.primary,
                    style = TextStyles.BodyMedium,
                    fontSize = 26.sp
                )
            }
        }
    }
}
