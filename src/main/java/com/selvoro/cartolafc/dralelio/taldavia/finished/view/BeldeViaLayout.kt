/*
 * Renders the finished-pools screen as one scrolling Compose list whose first entry is a fixed
 * header and whose other entries depend on the items argument. A null list shows only the header.
 * An empty list shows the empty-state layout, wired to the create and explore callbacks. A
 * non-empty list shows one row per item. Every parameter has a default, including three sample
 * items, so the preview can call the layout with no arguments, and the layout holds no state of
 * its own.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.dralelio.taldavia.actives.view.ActivesTaldaviaEmptyStateLayout
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Finished taldavia list: advertisement and header on top, then the items or an empty state.
 */
@Composable
fun BeldeViaLayout(
    items: List<BeldeViaItemViewModel>? = listOf(
        BeldeViaItemViewModel(
            id = 1,
            slug = "",
            name = "Bolão encerrado 1",
            isOwner = false,
            isEditorial = true,
            details = "Campeonato BR - Série A | 999 cartoleiros(as)"
        ),
        BeldeViaItemViewModel(
            id = 2,
            slug = "",
            name = "Bolão encerrado 2",
            isOwner = true,
            isEditorial = false,
            details = "Campeonato BR - Série B | 999 cartoleiros(as)"
        ),
        BeldeViaItemViewModel(
            id = 3,
            slug = "",
            name = "Bolão encerrado 3",
            isOwner = false,
            isEditorial = true,
            details = "Copa Libertadores | 999 cartoleiros(as)"
        )
    ),
    advertisementViewModel: AdvertisementViewModel? = AdvertisementViewModel(
        listOf(),
        mapOf()
    ),
    onClickFinishedDralelio: (item: BeldeViaItemViewModel, position: Int) -> Unit = { _, _ -> },
    onClickCreate: () -> Unit = {},
    onClickExplore: () -> Unit = {}
) {
    // The bottom content padding keeps the last row clear of the screen edge, and spacedBy puts 8
    // dp between every pair of entries, including between the header and the first row.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            // The ad, title and subtitle share one lazy entry, so the 8 dp list spacing applies
            // only around the header block and not between its parts.
            Column {
                // With a null view model the ad is skipped, and the title's 24 dp top padding
                // becomes the top margin of the screen.
                advertisementViewModel?.let {
                    AdvertisementLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                        adViewModel = it
                    )
                }

                Text(
                    text = "BOLÕES ENCERRADOS",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center,
                    fontSize = 32.sp,
                    style = TextStyles.BodyMedium
                )

                Text(
                    text = "Reveja como foi a sua performance nos bolões de campeonatos encerrados.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp,
                    style = TextStyles.TitleStyle
                )
            }
        }
        // A null list emits nothing after the header, while an empty list falls through to the
        // empty state below.
        items?.let { listItems ->
            if (listItems.isEmpty()) {
                item {
                    // Reuses the active list's empty-state layout, passing the create and explore
                    // callbacks by position, in that order.
                    ActivesTaldaviaEmptyStateLayout(
                        onClickCreate,
                        onClickExplore
                    )
                }
            } else {
                // contentType returns null for every row, so all rows count as one content type.
                // The index from itemsIndexed goes back through onClickFinishedDralelio together
                // with the item, so tapping the third sample item reports position 2.
                itemsIndexed(
                    items = listItems,
                    contentType = { _, _ -> null }
                ) { position, item ->
                    FinishedDralelioItemLayout(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        item = item,
                        onClick = {
                            onClickFinishedDralelio.invoke(item, position)
                        }
                    )
                }
            }
        }
    }
}

@Preview("Finished Taldavia Taldavia")
@Composable
private fun BeldeViaPreview() {
    // Wrapping the layout in the app theme makes MaterialTheme.colors.onSurface resolve from the
    // app's palette, and the defaults supply the three sample items and an ad model built from an
    // empty list and an empty map.
    ElravexTheme {
        BeldeViaLayout()
    }
}
