/*
 * Shows a titled, swipeable row of highlight cards with a dot indicator under it that follows the
 * current page. HighlightsLayout creates the pager state and shares it between the pager and
 * DotsIndicator. When the page changes, the indicator recomposes and the enlarged dot moves. Each
 * page chooses its card composable from the HighlightItem subtype. Taps go out through the
 * optional callbacks: a default card sends its team id and an editorial card sends its url. A
 * preview renders five sample default cards.
 */
package com.selvoro.cartolafc.league.detail.classic.view.highlights

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Both callbacks default to null, and a tap on a card whose callback is null does nothing. The
 * list size sets both the page count and the dot count, so the two always match.
 */
@Composable
fun HighlightsLayout(
    highlightList: List<HighlightItem>,
    onDefaultClick: ((Int) -> Unit)? = null,
    onEditorialClick: ((String) -> Unit)? = null,
) {
    Column {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 24.dp, bottom = 8.dp),
            text = "DESTAQUES",
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            style = TextStyles.PrimaryStyle,
        )

        // This single remembered state is read by the pager and by DotsIndicator, which keeps the
        // selected dot in step with the visible page across recompositions.
        val pagerState = rememberPagerState()

        // An empty list gives no pages and no dots. The 32dp start and end padding insets the
        // pages from the screen edges, and itemSpacing keeps 12dp between pages. A subtype other
        // than Default or Editorial reaches the else branch and renders an empty page, but it
        // still counts as a page and still gets a dot.
        HorizontalPager(
            count = highlightList.size,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 16.dp),
            state = pagerState,
            itemSpacing = 12.dp,
            contentPadding = PaddingValues(start = 32.dp, end = 32.dp),
        ) { page ->
            when (val highlight = highlightList[page]) {
                is HighlightItem.Default -> DefaultHighlightItem(highlight, onDefaultClick)
                is HighlightItem.Editorial -> EditorialHighlightItem(
                    highlight,
                    onEditorialClick
                )
                else -> {}
            }
        }

        // Only currentPage is passed, so the dot changes when the pager settles on a page, not
        // during the swipe.
        DotsIndicator(
            totalDots = highlightList.size,
            selectedIndex = pagerState.currentPage,
            selectedColor = MaterialTheme.colors.onSurface,
            unSelectedColor = MaterialTheme.colors.onBackground,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 2.dp),
        )
    }
}

/**
 * The card content is fixed at 164dp tall. Tapping it passes highlight.teamId to the callback.
 */
@Composable
fun DefaultHighlightItem(
    highlight: HighlightItem.Default,
    onDefaultClick: ((Int) -> Unit)?
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onDefaultClick?.invoke(highlight.teamId) },
    ) {
        Column(
            modifier = Modifier.height(164.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box takes its size from the 60dp crest, so aligning the 30dp avatar to BottomEnd
            // overlaps it onto the crest's lower-right corner.
            Box(modifier = Modifier.padding(top = 16.dp)) {
                ElravexImageFromUrl(
                    url = highlight.crestUrl,
                    contentDescription = "Escudo do time do usuário",
                    placeholderResId = highlight.crestPlaceholderResId,
                    modifier = Modifier.size(60.dp)
                )
                // Modifier order matters here. The 2dp padding comes before the border, so the
                // white circular border is drawn around the inner 26dp area inside the 30dp box,
                // not on its outer edge.
                ElravexImageFromUrl(
                    url = highlight.userImageUrl,
                    contentDescription = "Avatar do usuário",
                    placeholderResId = highlight.userImagePlaceholderResId,
                    modifier = Modifier
                        .width(30.dp)
                        .height(30.dp)
                        .padding(2.dp)
                        .border(
                            BorderStroke(2.dp, Colors.White),
                            shape = CircleShape,
                        )
                        .align(Alignment.BottomEnd),
                    circleTransform = true
                )
            }

            Text(
                text = highlight.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, top = 18.dp),
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                style = TextStyles.PrimaryStyle,
            )

            Text(
                text = highlight.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                style = TextStyles.TitleStyle,
            )
        }
    }
}

/**
 * The card is fixed at 230dp tall. A tap calls onEditorialClick only when highlight.url is
 * non-null, so an editorial item without a url cannot be opened.
 */
@Composable
fun EditorialHighlightItem(
    highlight: HighlightItem.Editorial,
    onEditorialClick: ((String) -> Unit)?
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp)
            .clickable { highlight.url?.let { onEditorialClick?.invoke(it) } },
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ContentScale.Crop fills the 120dp by full-width area and may cut off the image's
            // edges instead of letterboxing it.
            ElravexImageFromUrl(
                url = highlight.imageUrl,
                contentDescription = "Conteúdo editorial",
                placeholderResId = highlight.imagePlaceholderResId,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .height(120.dp)
                    .fillMaxWidth()
            )
            // This title has no textAlign or fillMaxWidth, unlike the default card. The Column
            // centres it as a block, but text that wraps onto several lines keeps the default
            // alignment inside that block.
            Text(
                text = highlight.title,
                modifier = Modifier
                    .padding(top = 18.dp),
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                style = TextStyles.PrimaryStyle,
            )

            Text(
                text = highlight.description,
                modifier = Modifier
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp),
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                fontSize = 12.sp,
                style = TextStyles.TitleStyle,
            )
        }
    }
}

/**
 * A selected dot is 12dp and every other dot is 6dp. Vertical centring keeps the small dots level
 * with the large one. For example, with totalDots = 5 and selectedIndex = 2, the third dot is
 * 12dp, the other four are 6dp, and there are four gaps.
 */
@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
    modifier: Modifier
) {
    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(totalDots) { index ->
            val isSelected = index == selectedIndex
            Box(
                modifier = Modifier
                    .size(if (isSelected) 12.dp else 6.dp)
                    .clip(CircleShape)
                    .background(
                        color = if (isSelected) selectedColor else unSelectedColor
                    )
            )
            // A gap is added only after dots that are not last, so the row has no trailing space.
            // Horizontal padding of 4dp on an empty Spacer makes each gap 8dp wide, so five dots
            // give four 8dp gaps.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            }
        }
    }
}

/**
 * The sample items differ only in the index suffix of the title and description, and all five
 * share teamId 1234.
 */
@Preview(showSystemUi = true)
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        HighlightsLayout(
            highlightList = List(5) {
                HighlightItem.Default(
                    teamId = 1234,
                    crestUrl = "url",
                    crestPlaceholderResId = R.drawable.league_logo_placeholder,
                    userImageUrl = "",
                    userImagePlaceholderResId = R.drawable.league_logo_placeholder,
                    title = "Titulo$it",
                    description = "Descricao$it"
                )
            }
        )
    }
}
