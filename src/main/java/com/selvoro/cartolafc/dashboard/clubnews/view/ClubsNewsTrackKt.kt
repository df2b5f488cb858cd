/*
 * Shows a heading above a horizontally scrolling row of club crests, where tapping a crest reports
 * its model and position. ClubsNewsTrackLayout passes each model to ClubNewsItemLayout, which
 * draws the crest loaded from a URL with a placeholder, a heart over it when the model is marked
 * favorite, and the abbreviation below. The track adds an "Item n de total" accessibility
 * description to each item. It also turns the item's one-argument click into the caller's
 * callback, which takes the model and the index.
 */
package com.selvoro.cartolafc.dashboard.clubnews.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

@Composable
fun ClubNewsItemLayout(
    modifier: Modifier = Modifier,
    model: ItemClubNewsViewModel,
    onClick: (ItemClubNewsViewModel) -> Unit,
) {
    // Because clickable comes before padding, the vertical padding is part of the touch area.
    // semantics(true) merges the children into one accessibility node, so the crest, heart and
    // label are read as a single item.
    Column(
        modifier = modifier
            .clickable {
                onClick(model)
            }
            .padding(vertical = 8.dp)
            .semantics(true) {},
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(Modifier) {
            // Both references are created even when no heart is drawn, since the heart's
            // constraints are defined relative to the crest's reference.
            val (clubCrest, heart) = createRefs()
            ElravexImageFromUrl(
                url = model.crestUrl,
                contentDescription = model.crestDescription,
                modifier = Modifier
                    .padding(16.dp, 8.dp)
                    .size(38.dp)
                    .constrainAs(clubCrest) {
                        // Linking all four sides to the parent centres the crest. The crest's
                        // modifiers set the layout's size: 38dp plus 16dp padding on each side and
                        // 8dp above and below gives 70 by 54 dp.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                placeholderResId = model.crestPlaceholderResId
            )
            // The heart is composed only for favorites; otherwise the heart reference stays
            // unused.
            if (model.isFavorite) {
                ElravexImage(
                    resourceId = R.drawable.coracao,
                    contentDescription = "Time do Cora\u00e7\u00e3o",
                    modifier = Modifier.constrainAs(heart) {
                        // The heart is centred in the crest's box, less 30dp off its start and
                        // 30dp off its bottom. This places it toward the crest's top-end corner.
                        top.linkTo(clubCrest.top)
                        start.linkTo(clubCrest.start, 30.dp)
                        end.linkTo(clubCrest.end)
                        bottom.linkTo(clubCrest.bottom, 30.dp)
                    }
                )
            }
        }
        // The abbreviation is centred under the crest, even though the column aligns the crest to
        // the start.
        Text(
            text = model.abbreviation,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .semantics { contentDescription = "" },
            color = MaterialTheme.colors.secondary,
            fontSize = 10.sp,
            style = TitleStyle,
        )
    }
}

/**
 * When the caller passes no items, a default list of twelve models is used, and clicks are ignored
 * unless a callback is given.
 */
@Composable
fun ClubsNewsTrackLayout(
    modifier: Modifier = Modifier,
    items: List<ItemClubNewsViewModel> = listOf(
        ItemClubNewsViewModel(0,"","Flamengo","CBA",true,""),
        ItemClubNewsViewModel(0,"","Botafogo","ABC",false,""),
        ItemClubNewsViewModel(0,"","Vasco","BAC",false,""),
        ItemClubNewsViewModel(0,"","Fluminense","CBA",true,""),
        ItemClubNewsViewModel(0,"","","ABC",false,""),
        ItemClubNewsViewModel(0,"","","BAC",false,""),
        ItemClubNewsViewModel(0,"","","CBA",true,""),
        ItemClubNewsViewModel(0,"","","ABC",false,""),
        ItemClubNewsViewModel(0,"","","BAC",false,""),
        ItemClubNewsViewModel(0,"","","CBA",true,""),
        ItemClubNewsViewModel(0,"","","ABC",false,""),
        ItemClubNewsViewModel(0,"","","BAC",false,"")

    ),
    onClick: (ItemClubNewsViewModel, Int) -> Unit = { _, _ -> },
) {
    // The column fills the available space and keeps 8dp between the heading and the row.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "VEJA NOT\u00cdCIAS DOS CLUBES",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = PrimaryStyle,
        )

        Surface(
            modifier = Modifier
                .fillMaxSize(),
            shape = RectangleShape,
            elevation = 0.dp
        ) {
            // LazyRow composes only the items on screen and scrolls horizontally.
            LazyRow() {
                itemsIndexed(
                    items = items,
                    itemContent = { index, item ->
                        ClubNewsItemLayout(
                            modifier = Modifier
                                .semantics(true) {
                                    // The index is zero-based, hence the +1: the third of the
                                    // twelve default items reads "Item 3 de 12".
                                    contentDescription = "Item ${index + 1} de ${items.size}"
                                },
                            model = item,
                            onClick = { onClick(item, index) }
                        )
                    }
                )
            }
        }
    }
}

/**
 * Wrapping in ElravexTheme gives MaterialTheme.colors the app's palette.
 */
@Composable
private fun DefaultClubsNewsTrackLayout() {
    ElravexTheme {
        // Called with no arguments, so it draws the twelve default models with a click callback
        // that does nothing.
        ClubsNewsTrackLayout()
    }
}
