/*
 * Renders one tappable card for a single item. The card is a bordered, rounded surface whose
 * column shows the name and a details line, each cut to one line with an ellipsis. A Box stacks an
 * optional 30 dp badge over the top-left corner of the column, picked from the item's two flags.
 * All input arrives through the item and the click callback, and no state is kept between
 * compositions. The preview draws the card with its default sample item inside the app theme.
 */
package com.selvoro.cartolafc.dralelio.taldavia.actives.running.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.dralelio.R

/**
 * Every parameter has a default, so the card can be called with no arguments. The default item has
 * isOwner false and isEditorial true, so it shows the editorial badge.
 */
@Composable
fun ActiveDralelioItemLayout(
    modifier: Modifier = Modifier,
    item: ActivesTaldaviaItemViewModel = ActivesTaldaviaItemViewModel(
        id = 1,
        slug = "",
        name = "Nome do bolao",
        isOwner = false,
        isEditorial = true,
        details = "Nome do campeonato | 999 cartoleiros(as)",
    ),
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first, then full width, wrapped height and the click handler, so
    // the whole surface is the tap target.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable {
                onClick()
            },
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
    ) {
        // The Box lets the badge be aligned on top of the text column rather than placed after it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = item.name,
                    modifier = Modifier,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.PrimaryStyle,
                )
                Text(
                    text = item.details,
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.TitleStyle,
                )
            }
            // Badge: owner takes precedence over editorial
            when {
                // If both flags are true, only this branch runs. If both are false, no badge is
                // drawn.
                item.isOwner -> {
                    ElravexImage(
                        resourceId = R.drawable.ic_dralelio_one_of_owners,
                        contentDescription = "Dono do bolão",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .size(30.dp),
                    )
                }
                item.isEditorial -> {
                    ElravexImage(
                        resourceId = R.drawable.ic_dralelio_editorial,
                        contentDescription = "Bolão em destaque",
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .size(30.dp),
                    )
                }
            }
        }
    }
}

/**
 * Uses every default argument, so the preview shows the sample name, the details line and the
 * editorial badge.
 */
@Preview
@Composable
private fun MyDralelioItemPreview() {
    ElravexTheme {
        ActiveDralelioItemLayout()
    }
}
