/*
 * Shows the tornezo matches under the game-over header in one of three ways. Two or more matches
 * go into a HorizontalPager with a row of dots that follows the current page. Exactly one is drawn
 * directly as match 1 of 1, and an empty list leaves only the header and the button. Only the
 * bottom button calls onClickTornezo here; the pages and the dots have no click of their own.
 */
package com.selvoro.cartolafc.dashboard.valsavio.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton

/**
 * The game over's field-hunch card: the pool's header, the tornezo's matches (a pager with its dots from two on, one
 * match on its own) and the button that opens the hunches, which [onClickTornezo] does for the whole card.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TornezoPagerLayout(
    valsavio: List<ValsavioFieldItemViewModel> = emptyList(),
    onClickTornezo: () -> Unit = {}
) {
    Column {
        TornezoHeaderGameOver()
        if (valsavio.size > 1) {
            // rememberPagerState(0) opens on the first match and keeps the page across
            // recompositions; the dots read currentPage from it, so a swipe recomposes them.
            val pagerState = rememberPagerState(0)
            // A 32dp contentPadding on each side leaves the neighbouring pages partly visible.
            // page is 0-based, so the third page is passed index 3.
            HorizontalPager(
                count = valsavio.size,
                state = pagerState,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = 16.dp),
                contentPadding = PaddingValues(horizontal = 32.dp),
                itemSpacing = 12.dp
            ) { page ->
                TornezoFieldItemLayout(item = valsavio[page], index = page + 1, size = valsavio.size)
            }
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // One dot per match: the current one is 12dp in primary and the others 6dp in
                // secondary, so with four matches on page 1 the second dot is the large one.
                repeat(valsavio.size) { index ->
                    val selected = index == pagerState.currentPage
                    Box(
                        modifier = Modifier
                            .size(if (selected) 12.dp else 6.dp)
                            .clip(CircleShape)
                            .background(if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.secondary)
                    )
                }
            }
        } else if (valsavio.isNotEmpty()) {
            TornezoFieldItemLayout(item = valsavio.first(), index = 1, size = 1)
        }
        // The button stays centred at a fixed 180dp width in every case, the empty list included.
        ElravexButton(
            text = "FAÇA O SEU PALPITE",
            onClick = onClickTornezo,
            modifier = Modifier.width(180.dp).align(Alignment.CenterHorizontally).padding(vertical = 16.dp),
            colors = ButtonColorEnum.GREEN
        )
    }
}
