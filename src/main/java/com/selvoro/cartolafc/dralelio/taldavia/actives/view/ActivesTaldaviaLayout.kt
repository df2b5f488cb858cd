/*
 * Builds a Compose screen that lists the user's active items in one scrolling column. The first
 * entry is a header: an optional advertisement, a count of items against a limit, and a
 * description line. After it comes either an empty-state block with create and explore actions, or
 * one clickable row per item, depending on whether `items` is empty. A private preview renders the
 * screen with its default sample data inside the app theme.
 */
package com.selvoro.cartolafc.dralelio.taldavia.actives.view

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
import com.selvoro.cartolafc.dralelio.taldavia.actives.running.view.ActiveDralelioItemLayout
import com.selvoro.cartolafc.dralelio.taldavia.actives.running.view.ActivesTaldaviaItemViewModel
import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The default arguments are sample data: three items, a limit of 10 and an advertisement with no
 * content. Callers pass real values. The click callback receives both the tapped item and its
 * position in `items`.
 */
@Composable
fun ActivesTaldaviaLayout(
    limit: Int? = 10,
    items: List<ActivesTaldaviaItemViewModel>? = listOf(
        ActivesTaldaviaItemViewModel(
            "",
            "Meu Bolão 1",
            "Campeonato BR - Série A | 999 cartoleiros(as)",
            0,
            true,
            false
        ),
        ActivesTaldaviaItemViewModel(
            "",
            "Meu Bolão 2",
            "Campeonato BR - Série B | 999 cartoleiros(as)",
            1,
            false,
            true
        ),
        ActivesTaldaviaItemViewModel(
            "",
            "Meu Bolão 3",
            "Copa Libertadores | 999 cartoleiros(as)",
            2,
            true,
            false
        )
    ),
    advertisementViewModel: AdvertisementViewModel? = AdvertisementViewModel(
        emptyList(),
        emptyMap()
    ),
    onClickActiveDralelio: (item: ActivesTaldaviaItemViewModel, index: Int) -> Unit = { _, _ ->
    },
    onClickCreateDralelio: () -> Unit = {},
    onClickExplore: () -> Unit = {}
) {
    // The header is itself a list entry, so the 8dp spacing also separates it from the first row
    // or from the empty state. The 16dp bottom padding keeps the last row off the screen edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Column(
                modifier = Modifier
            ) {
                // The advertisement is drawn only when a view model is passed. Passing null
                // removes it and leaves the header texts in place.
                advertisementViewModel?.let {
                    AdvertisementLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 24.dp, start = 16.dp, end = 16.dp),
                        adViewModel = it
                    )
                }
                // A null list or a null limit each show as 0. The defaults give "(3/10)". The
                // count is not clamped, so 12 items with a limit of 10 read "(12/10)".
                Text(
                    text = "BOLÕES ATIVOS (${items?.size ?: 0}/${limit ?: 0})",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 0.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 32.sp,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center,
                    style = TextStyles.BodyMedium
                )
                Text(
                    text = "Acesse os bolões que você participa e veja como está a sua classificação.",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 24.dp, start = 16.dp, end = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )
            }
        }
        // Returning from the builder lambda stops adding entries. With null items the screen shows
        // only the header, with no empty state and no rows.
        if (items == null) {
            return@LazyColumn
        }
        // An empty list is treated differently from null: it shows the empty-state block, wired to
        // the create and explore callbacks.
        if (items.isEmpty()) {
            item {
                ActivesTaldaviaEmptyStateLayout(
                    onClickCreate = onClickCreateDralelio,
                    onClickExplore = onClickExplore
                )
            }
        } else {
            // The index starts at 0 for the first item. The header entry does not shift it, so it
            // matches the item's position in `items`.
            itemsIndexed(items) { index, item ->
                ActiveDralelioItemLayout(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    item = item,
                    onClick = { onClickActiveDralelio(item, index) }
                )
            }
        }
    }
}

@Preview
@Composable
private fun ActivesTaldaviaPreview() {
    // The theme wrapper lets `MaterialTheme.colors` and the app text styles resolve in the
    // preview.
    AppTheme {
        ActivesTaldaviaLayout()
    }
}
