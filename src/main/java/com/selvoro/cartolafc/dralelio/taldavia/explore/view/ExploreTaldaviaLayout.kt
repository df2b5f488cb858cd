/*
 * Builds a scrolling screen that lists dralelios to explore and reports taps on them. A single
 * lazy column first shows an optional advertisement and two centered heading texts. Below them it
 * shows either an empty-state block or one highlighted row per item. Each row forwards its item
 * and list position to the caller's click callback, and the screen keeps no state of its own.
 */
package com.selvoro.cartolafc.dralelio.taldavia.explore.view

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every parameter has a default, so a bare call renders three sample rows with fixed titles and an
 * advertisement built from an empty list and an empty map. Passing null for items or the view
 * model drops that section instead of failing.
 */
@Composable
fun ExploreTaldaviaLayout(
    items: List<HighlightDralelioItemViewModel>? = listOf(
        HighlightDralelioItemViewModel(
            "",
            "Meu Bolão 1",
            "Campeonato BR - Série A | 999 cartoleiros(as)",
            0,
            true,
            false
        ),
        HighlightDralelioItemViewModel(
            "",
            "Meu Bolão 2",
            "Campeonato BR - Série B | 999 cartoleiros(as)",
            1,
            false,
            true
        ),
        HighlightDralelioItemViewModel(
            "",
            "Meu Bolão 3",
            "Copa Libertadores | 999 cartoleiros(as)",
            2,
            true,
            false
        )
    ),
    advertisementViewModel: AdvertisementViewModel? = AdvertisementViewModel(emptyList(), emptyMap()),
    onClick: (HighlightDralelioItemViewModel, Int) -> Unit = { item, position -> }
) {

    // The bottom content padding of 16.dp keeps the last row clear of the screen edge. The 8.dp
    // spacing is added between lazy items, not inside the header.
    LazyColumn(
        contentPadding = PaddingValues(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The ad and title texts share one lazy item, so they scroll as a block and the 8.dp
        // spacing only applies between this block and each dralelio row.
        item {
            // A null view model skips only the advertisement; the heading texts below still
            // render.
            advertisementViewModel?.let {
                AdvertisementLayout(
                    adViewModel = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                )
            }

            // Both texts fill the full width, so the Start alignment has no visible effect, and
            // TextAlign.Center is what centers the lines.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The explicit color, fontSize and fontStyle take precedence over the same
                // properties in TextStyles.BodyMedium, so this heading is always 32.sp italic
                // whatever that style defines.
                Text(
                    text = "EXPLORAR BOLÕES",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 32.sp,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    style = TextStyles.BodyMedium,
                )

                // The bottom padding of 24.dp stacks on top of the 8.dp list spacing. This gives
                // 32.dp between the subtitle and the first row.
                Text(
                    text = "Encontre novos bolões para participar e disputar com a galera!",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
                    style = TextStyles.TitleStyle
                )
            }
        }

        // There are three outcomes. A null list adds nothing after the header, an empty list adds
        // exactly one empty-state item, and a list of n items adds n rows.
        items?.let {
            if (items.isEmpty()) {
                item {
                    ExploreTaldaviaEmptyStateLayout()
                }
            } else {
                // The position passed to onClick is the index within items, starting at 0 for the
                // first dralelio, even though the header occupies lazy index 0 before it.
                itemsIndexed(
                    items = items,
                    itemContent = { position: Int, item: HighlightDralelioItemViewModel ->
                        HighlightDralelioItemLayout(
                            onClick = { onClick(item, position) },
                            item = item,
                            modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp),
                        )
                    }
                )
            }
        }
    }

}

/**
 * Passing an empty list previews the empty-state branch rather than the default rows.
 */
@Preview
@Composable
fun ExploreTaldaviaPreview() {
    // The screen is wrapped in the app theme so that MaterialTheme.colors.onSurface resolves to
    // that theme's colors in the preview.
    ElravexTheme {
        ExploreTaldaviaLayout(
            advertisementViewModel = AdvertisementViewModel(emptyList(), emptyMap()),
            items = listOf()
        )
    }
}
