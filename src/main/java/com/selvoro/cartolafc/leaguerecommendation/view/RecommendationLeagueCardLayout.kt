/*
 * Renders a row of recommended-league cards, choosing among an empty-state layout, nothing at all,
 * a single centered card, or a horizontal pager with arrow buttons and a page indicator.
 * RecommendationLeagueCardLayout makes that choice and builds each card through
 * RecommendationLeagueItemLayout. Each card forwards its taps to the optional
 * RecommendationLeagueListener, together with the item's id or slug and the size of the whole
 * list. When no listener is given, the taps do nothing. One remembered pager state and coroutine
 * scope are shared by the pager, both arrows and the indicator, so all of them follow the same
 * current page.
 */
package com.selvoro.cartolafc.leaguerecommendation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.league.detail.classic.view.highlights.HighlightsLayout
import com.selvoro.cartolafc.leaguerecommendation.repository.RecommendationLeaguePrivacy
import com.selvoro.cartolafc.ui.theme.Button
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.labelTextStyle
import com.selvoro.cartolafc.ui.theme.titleTextStyle
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * Draws a drawable resource inside an IconButton. The caller's modifier carries the layout
 * constraints and the semantics, and those semantics supply the spoken description that the fixed
 * contentDescription string here does not.
 */
@Composable
fun IconArrowField(icon: Int, modifier: Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "contentDescription"
        )
    }
}

/**
 * The default list has two items, so calling this with no arguments (as the preview does) goes
 * down the pager path rather than the single-card path.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RecommendationLeagueCardLayout(
    listItems: List<LeagueRecommendationItem> = listOf(
        LeagueRecommendationItem.Private(RecommendationLeaguePrivacy.MODERATED),
        LeagueRecommendationItem.Private(
            15,
            "",
            "Mata Mata",
            RecommendationLeaguePrivacy.OPENED,
            15,
            false,
            "mata_mata",
            true
        )
    ),
    recommendationLeagueItemListener: RecommendationLeagueListener? = null,
    showEmptyState: Boolean = false
) {
    // showEmptyState wins over the list: when it is true, the list is ignored. When it is false
    // and the list is empty, nothing at all is emitted, not even the title.
    if (!showEmptyState) {
        if (listItems.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(MaterialTheme.colors.surface)
                    .padding(top = 16.dp, bottom = 16.dp)
            ) {
                Text(
                    text = "LIGAS RECOMENDADAS PARA VOCÊ",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .background(MaterialTheme.colors.surface),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    style = labelTextStyle
                )

                // Both are remembered above the size branch, so the pager, the two arrow handlers
                // and HighlightsLayout all read and move the same pager state. Reading currentPage
                // at the indicator makes it recompose as the page changes.
                val coroutineScope = rememberCoroutineScope()
                val pagerState = rememberPagerState()

                // Only lists with two or more items get the pager and arrows; a one-item list
                // falls to the centered Box below.
                if (listItems.size > 1) {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // The pager has no constraints of its own; the arrows are anchored to its
                        // start and end edges and centered on the parent's height.
                        val (pager, arrowRight, arrowLeft) = createRefs()
                        // There is one page per list item, and each page receives the full list
                        // size, which the card later hands to the listener callbacks.
                        HorizontalPager(
                            count = listItems.size,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 8.dp, bottom = 16.dp)
                                .constrainAs(pager) {},
                            state = pagerState,
                            itemSpacing = 2.dp,
                            contentPadding = PaddingValues(2.dp)
                        ) { page ->
                            RecommendationLeagueItemLayout(
                                viewModel = listItems[page],
                                recommendationLeagueItemListener = recommendationLeagueItemListener,
                                listSize = listItems.size
                            )
                        }
                        // Declared after the pager, so the arrow is placed over the pager's left
                        // edge.
                        IconArrowField(
                            icon = R.drawable.ic_arrow_back,
                            modifier = Modifier
                                .constrainAs(arrowLeft) {
                                    centerVerticallyTo(parent)
                                    start.linkTo(pager.start)
                                }
                                .semantics {
                                    contentDescription = "palpite anterior"
                                    role = Role.Button
                                }) {
                            // Moves back one page and wraps around. With 3 pages, page 2 goes to
                            // 1, and page 0 jumps to page 2 (pageCount - 1). The first check holds
                            // for any valid page index, so the branch turns on whether the current
                            // page is the first.
                            coroutineScope.launch {
                                if (pagerState.currentPage < pagerState.pageCount && pagerState.currentPage != 0) {
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                } else {
                                    pagerState.animateScrollToPage(pagerState.pageCount - 1)
                                }
                            }
                        }
                        // Placed over the pager's right edge, mirroring the left arrow.
                        IconArrowField(
                            icon = R.drawable.ic_arrow_forward,
                            modifier = Modifier
                                .constrainAs(arrowRight) {
                                    centerVerticallyTo(parent)
                                    end.linkTo(pager.end)
                                }
                                .semantics {
                                    contentDescription = "próximo palpite"
                                    role = Role.Button
                                }) {
                            // Moves forward one page and wraps around. With 3 pages, page 0 goes
                            // to 1, and page 2 (pageCount - 1) jumps back to page 0.
                            coroutineScope.launch {
                                if (pagerState.currentPage < pagerState.pageCount && pagerState.currentPage != pagerState.pageCount - 1) {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                } else {
                                    pagerState.animateScrollToPage(0)
                                }
                            }
                        }
                    }
                    // Receives the page count, the current page and two theme colors, and is
                    // centered under the pager with 6dp below.
                    HighlightsLayout(
                        listItems.size,
                        pagerState.currentPage,
                        MaterialTheme.colors.primary,
                        MaterialTheme.colors.secondary,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 6.dp)
                    )
                } else {
                    // Reached only when the list has exactly one item, since an empty list never
                    // enters this Column.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // first() cannot throw here because the list is known to be non-empty.
                        RecommendationLeagueItemLayout(
                            viewModel = listItems.first(),
                            recommendationLeagueItemListener = recommendationLeagueItemListener,
                            listSize = listItems.size
                        )
                    }
                }
            }
        }
    } else {
        RecommendationLeagueEmptyStateLayout()
    }
}

/**
 * Draws one fixed 190x150dp card. listSize is not used for layout; it is only passed through to
 * the listener callbacks.
 */
@Composable
fun RecommendationLeagueItemLayout(
    viewModel: LeagueRecommendationItem = LeagueRecommendationItem.Private(RecommendationLeaguePrivacy.OPENED),
    recommendationLeagueItemListener: RecommendationLeagueListener? = null,
    listSize: Int
) {
    Card(
        modifier = Modifier
            .width(190.dp)
            .height(150.dp)
            .padding(end = 8.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
        ) {
            // A 30dp tap target in the top-right corner around a 15dp icon, which makes the touch
            // area larger than the icon drawn.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .height(30.dp)
                    .width(30.dp)
                    .clickable {
                        // Passes the item's id and the list size; nothing happens when no listener
                        // was given.
                        recommendationLeagueItemListener?.onCloseClick(viewModel.id, listSize)
                    }
            ) {
                ElravexImage(
                    R.drawable.ic_cadeado,
                    null,
                    Modifier
                        .height(15.dp)
                        .width(15.dp)
                        .align(Alignment.TopCenter),
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
                )
            }
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null image URL is replaced by an empty string, so ElravexImage always receives
                // a String; the placeholder drawable is passed as well.
                ElravexImage(
                    viewModel.imageUrl ?: "",
                    null,
                    Modifier
                        .height(50.dp)
                        .width(50.dp),
                    placeholder = R.drawable.ic_imagem
                )

                // A null name shows as empty text, and long names are cut to one line with an
                // ellipsis.
                Text(
                    text = viewModel.name ?: "",
                    modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleTextStyle
                )
                // The subtitle follows the same rule as the name: null shows as empty text, cut to
                // one line.
                Text(
                    text = viewModel.subtitle ?: "",
                    color = MaterialTheme.colors.primary,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = labelTextStyle
                )

                // Pending items get a disabled button with an empty handler, so the listener is
                // never called for them.
                if (viewModel.isPending) {
                    Button(
                        text = "PENDENTE",
                        onClick = { },
                        modifier = Modifier.padding(top = 4.dp),
                        enabled = false,
                        color = ButtonColorEnum.GREEN,
                        textSize = 10.sp
                    )
                } else {
                    // The label is the join text only for OPENED privacy; every other privacy
                    // value shows the request label.
                    Button(
                        text = if (viewModel.privacy == RecommendationLeaguePrivacy.OPENED) "PARTICIPAR DA LIGA" else "SOLICITAR",
                        onClick = {
                            when (viewModel) {
                                is LeagueRecommendationItem.Private -> when (viewModel.privacy) {
                                    // For a Private item, OPENED calls onJoinClick with the id,
                                    // list size and slug.
                                    RecommendationLeaguePrivacy.OPENED -> recommendationLeagueItemListener?.onJoinClick(
                                        viewModel.id,
                                        listSize,
                                        viewModel.slug
                                    )
                                    // MODERATED sends only the slug to onRequestClick; any other
                                    // privacy value does nothing. Items that are not Private
                                    // always go to onLeagueClick with the id, list size and slug.
                                    RecommendationLeaguePrivacy.MODERATED -> recommendationLeagueItemListener?.onRequestClick(
                                        viewModel.slug
                                    )
                                    else -> Unit
                                }
                                else -> recommendationLeagueItemListener?.onLeagueClick(
                                    viewModel.id,
                                    listSize,
                                    viewModel.slug
                                )
                            }
                        },
                        modifier = Modifier.padding(top = 4.dp),
                        color = ButtonColorEnum.GREEN,
                        textSize = 10.sp
                    )
                }
            }
        }
    }
}

/**
 * Uses the default two-item list, so the preview shows the pager, both arrows and the indicator.
 */
@Preview
@Composable
fun RecommendationLeagueSnackbarPreview() {
    // The preview wraps the layout in ElravexTheme so the MaterialTheme colors it reads come from
    // the app theme.
    ElravexTheme {
        RecommendationLeagueCardLayout()
    }
}
