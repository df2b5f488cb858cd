/*
 * Renders a news section: a heading, a row of filter chips, a swipeable pager of content cards and
 * a row of page dots. One pager state links the three parts. A chip click scrolls the pager back
 * to its first page, and the dots redraw from the pager's current page. The layout keeps no
 * selection of its own: the caller passes selectedId and gets clicks back through the two
 * callbacks. The default arguments are sample data, so the preview can call the layout with no
 * arguments.
 */
package com.selvoro.cartolafc.dalnevex.contents.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import com.selvoro.cartolafc.dalnevex.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import com.selvoro.cartolafc.ui.theme.iconSelectableChip
import kotlinx.coroutines.launch

/**
 * Stateless layout. Which chip is marked depends only on selectedId, so the caller must update
 * selectedId after onClickFilter for the marked chip to change.
 */
@Composable
@Suppress("LongParameterList")
internal fun ContentsLayout(
    filters: List<IconItem> = listOf(
        IconItem("", "Flamengo", null),
        IconItem("", "Gato Mestre", null),
        IconItem("", "Elravex", null),
        IconItem("", "Brasileirão", null),
    ),
    contents: List<Content> = listOf(
        Content("1 NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA", null, "", "", "", true),
        Content("2 NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA", null, "", "", "", false),
        Content("3 NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA", null, "", "", "", false),
        Content("4 NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA", null, "", "", "", false),
        Content("5 NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA NOTÍCIA", null, "", "", "", false),
    ),
    selectedId: String? = null,
    onClickContent: (Content) -> Unit = {},
    onClickFilter: (String) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "NOTÍCIAS E NOVIDADES",
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.h6,
            color = ElravexColors.title,
        )

        // The page count is read from contents.size through a lambda, so the pager follows the
        // list. An empty list gives zero pages and no dots.
        val pagerState = rememberPagerState { contents.size }
        // Scope tied to this composition, needed because animateScrollToPage suspends and the chip
        // click handler does not.
        val scope = rememberCoroutineScope()

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A selectedId that matches no filter marks no chip. Because every default filter id
            // is "", a selectedId of "" would mark all four default chips at once.
            itemsIndexed(filters) { index, filter ->
                // Without a selected id, the first filter shows as selected
                val isSelected = selectedId?.let { filter.id == it } ?: (index == 0)
                // The chip's own callback argument is ignored. The filter id is reported first,
                // then the pager is reset so a newly filtered list starts at its first card.
                iconSelectableChip(filter.title, isSelected, filter.iconId) { _ ->
                    onClickFilter(filter.id)
                    scope.launch {
                        pagerState.animateScrollToPage(
                            page = 0,
                        )
                    }
                }
            }
        }

        // Each page index runs from 0 to contents.size - 1 and is used directly as an index into
        // contents.
        HorizontalPager(
            state = pagerState,
        ) { page ->
            val content = contents[page]
            // The ratio .6724 makes the card taller than it is wide. Because clickable comes
            // before padding, the 16dp padding is part of the clickable area.
            Box(
                modifier = Modifier
                    .aspectRatio(.6724f)
                    .clickable {
                        onClickContent(content)
                    }
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
            ) {
                // The remote image is drawn only when imageUrl is not null. Box stacks its
                // children in order, so this image is at the bottom and the later children cover
                // it.
                content.imageUrl?.let {
                    ElravexImage(
                        url = it,
                        contentDescription = null,
                        modifier = Modifier
                            .aspectRatio(.6724f)
                            .clip(RoundedCornerShape(9.dp))
                            .background(
                                shape = RectangleShape,
                                color = ElravexColors.imageBackground,
                            ),
                        contentScale = ContentScale.Crop,
                    )
                }

                // The overlay drawable is always drawn and uses the same ratio as the image, so it
                // lies over the whole card even when there is no image.
                ElravexImage(
                    id = R.drawable.duo_destacado,
                    contentDescription = null,
                    modifier = Modifier.aspectRatio(.6724f),
                )

                // The favorite icon comes after the overlay, so it sits on top of it, inset 16dp
                // from the top-start corner.
                if (content.isFavorite) {
                    ElravexImage(
                        id = R.drawable.ic_favorite,
                        contentDescription = null,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    )
                }

                // This Column fills the card and aligns its content to the bottom, which pins the
                // title 32dp above the card's lower edge.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        content.title,
                        style = MaterialTheme.typography.body2,
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                    )
                }
            }
        }

        // Page dots, one for each content item.
        LazyRow(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Reading pagerState.currentPage makes the dots recompose as the user swipes. For
            // example, with five contents on page 2, the third dot is 12dp in the selected color
            // and the other four are 6dp.
            items(contents.size) { index ->
                Box(
                    modifier = Modifier
                        .size(if (index == pagerState.currentPage) 12.dp else 6.dp)
                        .clip(CircleShape)
                        .background(
                            if (index == pagerState.currentPage) ThemeAccentColors.selectedIndicator else ThemeAccentColors.indicator,
                        ),
                )
            }
        }
    }
}

@Preview(
    name = "1. Portrait",
    device = Devices.NEXUS_5,
)
@Composable
internal fun ContentLayoutPreview() {
    ElravexTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background,
        ) {
            // With no arguments the sample data is used, so selectedId is null, the first chip is
            // marked and only the first card shows the favorite icon.
            ContentsLayout()
        }
    }
}
