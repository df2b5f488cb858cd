/*
 * Draws a titled, horizontally scrolling strip of contest tiles, each showing a crest image above
 * the contest name. AlvoLinTrackLayout lays out the heading and a lazy row. It walks the item list
 * by index, gives each tile an accessibility label built from its position and the list size, and
 * hands the drawing to AlvoLinItemLayout. Each tile passes its own view model back through the
 * shared onClick callback. Every parameter except the item and modifier arguments of the tile has
 * a default, so the track can be drawn with no arguments at all.
 */
package com.selvoro.cartolafc.dashboard.alvolin.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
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
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * With no arguments it shows five sample contests, and taps go to an empty lambda, so nothing
 * happens when one is pressed.
 */
@Composable
internal fun AlvoLinTrackLayout(
    items: List<ItemExpressContestViewModel> =
        listOf(
            ItemExpressContestViewModel(
                name = "Liga dos Campeões",
                crestUrl = "",
                url = "CBA"
            ),
            ItemExpressContestViewModel(
                name = "Campeonato Inglês",
                crestUrl = "",
                url = "ABC"
            ),
            ItemExpressContestViewModel(
                name = "Campeonato Italiano",
                crestUrl = "",
                url = "BAC"
            ),
            ItemExpressContestViewModel(
                name = "Campeonato Espanhol",
                crestUrl = "",
                url = "CBA"
            ),
            ItemExpressContestViewModel(
                name = "BRASILEIRAO Seria A",
                crestUrl = "",
                url = "ABC"
            )
        ),
    onClick: (viewModel: ItemExpressContestViewModel) -> Unit = {}
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = "ENTRE NAS DISPUTAS DO ELRAVEX EXPRESS",
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle
        )

        // RectangleShape gives the surface behind the row square corners, and fillMaxWidth
        // stretches it across the full width.
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RectangleShape
        ) {
            // SpaceEvenly spaces the tiles only when they fit within the width; otherwise the row
            // scrolls horizontally.
            LazyRow(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Items are reached by index so the label can include the position and total; an
                // empty list leaves only the heading and an empty surface.
                items(count = items.size) {
                    AlvoLinItemLayout(
                        model = items[it],
                        modifier = Modifier.semantics(mergeDescendants = false) {
                            // The index starts at zero, so the first of five items is announced as
                            // "Disputa 1 de 5".
                            contentDescription = "Disputa ${it + 1} de ${items.size}"
                        },
                        onClick = onClick
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier comes first in the chain, so the label it carries covers the whole
 * clickable, padded tile.
 */
@Composable
internal fun AlvoLinItemLayout(
    model: ItemExpressContestViewModel,
    modifier: Modifier,
    onClick: (viewModel: ItemExpressContestViewModel) -> Unit
) {
    // Because clickable comes before padding, the 8 dp padding is part of the tap target, and
    // merging the descendants lets the image and caption be read as one element.
    Column(
        modifier = modifier
            .clickable { onClick(model) }
            .padding(8.dp)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The crest is fixed at 52 dp inside its own padding, and the placeholder resource comes
        // from the view model.
        ElravexImageFromUrl(
            url = model.crestUrl,
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .size(52.dp),
            placeholderResId = model.placeholderResId
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .semantics {
                    // Screen readers announce the contest name followed by "link externo", while
                    // the visible text stays the plain name.
                    contentDescription = model.name + " link externo"
                },
            text = model.name,
            color = MaterialTheme.colors.onSurface,
            fontSize = 10.sp,
            style = TextStyles.CaptionSmall
        )
    }
}
