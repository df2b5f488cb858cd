/*
 * Shows a header, a horizontally paged carousel of Highlight cards, and a green call-to-action
 * button below them. SwweepstakesPager picks the layout by list size. Two or more items get a
 * HorizontalPager with a dot indicator and left and right arrow buttons. One item is drawn as a
 * single TaldaviaFieldItem, and an empty list leaves an empty Box. One remembered pager state is
 * shared by the pager, the dots and both arrows, so a swipe or an arrow tap also moves the
 * selected dot, and arrow taps wrap around at either end.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import valsavio.Highlight
import kotlinx.coroutines.launch

/**
 * Draws one dot per page in a row. The dot whose index equals selectedIndex is 12dp and uses
 * selectedColor, and the rest are 6dp and use unSelectedColor. If selectedIndex is outside 0 until
 * totalDots, every dot is small.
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
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(totalDots) { index ->
            val isSelected = index == selectedIndex
            Box(
                modifier = Modifier
                    .size(if (isSelected) 12.dp else 6.dp)
                    .clip(CircleShape)
                    .background(if (isSelected) selectedColor else unSelectedColor)
            )
            // A gap follows every dot except the last, so 3 dots get 2 gaps. An empty Spacer with
            // 4dp horizontal padding ends up 8dp wide.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            }
        }
    }
}

/**
 * Wraps a drawable resource in an IconButton. The pager's arrows replace its semantics with their
 * own label and Button role through the modifier passed in.
 */
@Composable
fun IconArrowField(
    @DrawableRes icon: Int,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "contentDescription",
        )
    }
}

@ExperimentalPagerApi
@Composable
fun SwweepstakesPager(
    valsavioItemViewModels: List<Highlight> = listOf(
        Highlight(
            "Campeonato Paulista",
            "Vasco x Coritiba",
            "https://images.example/media/organizations/2016/05/03/inter65.png",
            "https://images.example/media/organizations/2018/04/09/Flamengo-65.png"
        ),
        Highlight(
            "Campeonato Paulista",
            "Vasco x Coritiba",
            "https://images.example/media/organizations/2016/05/03/inter65.png",
            "https://images.example/media/organizations/2018/04/09/Flamengo-65.png"
        ),
        Highlight(
            "Campeonato Paulista",
            "Vasco x Coritiba",
            "https://images.example/media/organizations/2016/05/03/inter65.png",
            "https://images.example/media/organizations/2018/04/09/Flamengo-65.png"
        )
    ),
    onClick: () -> Unit = {}
) {
    // The scope is tied to this composable's lifetime, so scroll animations started by the arrows
    // are cancelled when it leaves composition.
    val scope = rememberCoroutineScope()
    Column {
        DralelioHeaderGameOver()
        // The pager starts on page 0. This same state feeds the pager, the dot indicator's
        // selected index and both arrow handlers.
        val statePage = rememberPagerState(0)
        ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // These references place the dots below the pager and the arrows at the pager's start
            // and end edges, vertically centred in the parent.
            val (pager, dots, rightArrow, leftArrow) = createRefs()
            // The carousel and its controls are built only when there are two or more items.
            if (valsavioItemViewModels.size > 1) {
                // Horizontal content padding of 32dp lets neighbouring cards show at the sides,
                // with 12dp between cards.
                HorizontalPager(
                    count = valsavioItemViewModels.size,
                    state = statePage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = 16.dp)
                        .constrainAs(pager) {},
                    contentPadding = PaddingValues(horizontal = 32.dp),
                    itemSpacing = 12.dp
                ) { page ->
                    TaldaviaFieldItem(
                        cardItem = valsavioItemViewModels[page],
                        currentCard = page + 1,
                        cardTotalSize = valsavioItemViewModels.size
                    )
                }
                // statePage.currentPage is read during composition, so the dots recompose whenever
                // the page changes by swipe or by arrow.
                DotsIndicator(
                    totalDots = valsavioItemViewModels.size,
                    selectedIndex = statePage.currentPage,
                    selectedColor = MaterialTheme.colors.primary,
                    unSelectedColor = MaterialTheme.colors.secondary,
                    modifier = Modifier
                        .padding(bottom = 2.dp)
                        .constrainAs(dots) {
                            linkTo(parent.start, parent.end)
                            top.linkTo(pager.bottom)
                        }
                )
                IconArrowField(
                    br.com.ralratro.cartolafc.R.drawable.ic_arrow_left,
                    modifier = Modifier
                        .constrainAs(leftArrow) {
                            linkTo(parent.top, parent.bottom)
                            start.linkTo(pager.start)
                        }
                        .clearAndSetSemantics {
                            contentDescription = "palpite anterior"
                            role = Role.Button
                        }
                ) {
                    // animateScrollToPage suspends, so it runs in the remembered scope instead of
                    // directly inside the click callback.
                    scope.launch {
                        // Steps back one page. On page 0 the else branch jumps to the last page,
                        // so with 3 pages, page 0 goes to page 2.
                        if (statePage.currentPage < statePage.pageCount && statePage.currentPage != 0) {
                            statePage.animateScrollToPage(statePage.currentPage - 1)
                        } else {
                            // Wraps around to the last page
                            statePage.animateScrollToPage(statePage.pageCount - 1)
                        }
                    }
                }
                IconArrowField(
                    br.com.ralratro.cartolafc.R.drawable.ic_arrow_right,
                    modifier = Modifier
                        .constrainAs(rightArrow) {
                            linkTo(parent.top, parent.bottom)
                            end.linkTo(pager.end)
                        }
                        .clearAndSetSemantics {
                            contentDescription = "próximo palpite"
                            role = Role.Button
                        }
                ) {
                    scope.launch {
                        // Steps forward one page. On the last page the else branch returns to page
                        // 0, so with 3 pages, page 2 goes to page 0.
                        if (statePage.currentPage < statePage.pageCount && statePage.currentPage != statePage.pageCount - 1) {
                            statePage.animateScrollToPage(statePage.currentPage + 1)
                        } else {
                            statePage.animateScrollToPage(0)
                        }
                    }
                }
            } else if (valsavioItemViewModels.isNotEmpty()) {
                // Exactly one item reaches this branch, so currentCard and cardTotalSize are both
                // 1, and no pager, dots or arrows are drawn.
                TaldaviaFieldItem(
                    cardItem = valsavioItemViewModels.first(),
                    currentCard = valsavioItemViewModels.size,
                    cardTotalSize = valsavioItemViewModels.size
                )
            } else {
                // An empty list leaves only an empty full-width Box between the header and the
                // button.
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight())
            }
        }
        // The button calls the caller's onClick no matter which page is showing.
        ElravexButton(
            label = "FAÇA O SEU PALPITE",
            onClick = onClick,
            modifier = Modifier
                .width(180.dp)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 16.dp),
            buttonColor = ButtonColorEnum.GREEN,
            textPadding = 10.sp
        )
    }
}
