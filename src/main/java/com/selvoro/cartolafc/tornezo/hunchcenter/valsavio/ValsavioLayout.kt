/*
 * Builds a vertically scrolling guessing screen in Compose: an optional top advertisement, a
 * section title, then either an empty state or a championship tab row, a step indicator and a
 * horizontal pager of matches, and finally an optional second advertisement, a results list and a
 * clickable info box. Every input arrives as a State holder supplied by the caller, and each read
 * of `.value` subscribes the composition, so updating a holder redraws its part. Taps are reported
 * through callbacks. The tabs, indicator and pager share one pager state: a tab click jumps to the
 * first page, an indicator click animates to its position, and an accepted option pick advances
 * one page after a pause.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementComposeLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementItem
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.indicator.view.ValsavioIndicatorItem
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.indicator.view.ValsavioIndicatorLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.indicator.view.ValsavioIndicatorStatusEnum
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.ValsavioPagerItem
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.ValsavioPagerItemLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.EmptyStateLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.option.TornezoOption
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.pager.view.pill.TornezoStatusPillViewModel
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.result.view.TornezoResult
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.result.view.TornezoResultItem
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.result.view.TornezoResultLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.result.view.TornezoResultStatus
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.tabs.view.ValsavioTab
import com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.tabs.view.ValsavioTabsLayout
import com.selvoro.cartolafc.tornezo.hunchcenter.sectiontitle.view.SectionTitle
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Screen entry point; every parameter has a default, so it can be called with no arguments, as the
 * preview does. The tab, chip and advertisement holders are MutableState and are handed down to
 * child layouts.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ValsavioLayout(
    modifier: Modifier = Modifier,
    tabsState: State<List<ValsavioTab>?> = mutableStateOf<List<ValsavioTab>>(
        listOf(
            ValsavioTab(
                tornezoId = 0,
                title = "Brasileirão - Série A"
            ),
            ValsavioTab(
                tornezoId = 1,
                title = "Libertadores"
            )
        )
    ),
    selectedTabState: MutableState<ValsavioTab?> = mutableStateOf(
        ValsavioTab(
            tornezoId = 0,
            title = "Brasileirão - Série A"
        )
    ),
    indicatorState: State<List<ValsavioIndicatorItem>?> = mutableStateOf(
        listOf(
            ValsavioIndicatorItem(1, ValsavioIndicatorStatusEnum.DONE),
            ValsavioIndicatorItem(1, ValsavioIndicatorStatusEnum.LOADING),
            ValsavioIndicatorItem(1, ValsavioIndicatorStatusEnum.WAITING),

            ValsavioIndicatorItem(1, ValsavioIndicatorStatusEnum.DONE),
            ValsavioIndicatorItem(1, ValsavioIndicatorStatusEnum.LOADING),
            ValsavioIndicatorItem(1, ValsavioIndicatorStatusEnum.WAITING)
        )
    ),
    pagerItemsState: State<List<ValsavioPagerItem>?> = mutableStateOf(
        value = listOf(
            ValsavioPagerItem(
                1,
                2,
                1,
                "Vasco x Flamengo",
                "",
                "",
                listOf(
                    TornezoOption("VASCO", 0, 12, true),
                    TornezoOption("EMPATE", 0, 1, true),
                    TornezoOption("FLAMENGO", 0, 11, true)
                ),
                "data"
            ),
            ValsavioPagerItem(
                3,
                4,
                2,
                "Botafogo x Fluminense",
                "",
                "",
                listOf(
                    TornezoOption("BOTAFOGO", 0, 12, false),
                    TornezoOption("FLUMINENSE", 0, 11, false),
                    TornezoOption("EMPATE", 0, 10, false)
                ),
                "data"
            )
        )
    ),
    pillsState: State<List<TornezoStatusPillViewModel>?> = mutableStateOf(
        value = listOf(
            TornezoStatusPillViewModel.PillPending(1),
            TornezoStatusPillViewModel.PillFilled(2)
        )
    ),
    selectedChipsState: MutableState<Map<Int, Int>> = mutableStateOf(emptyMap()),
    tornezoResultsState: State<List<TornezoResult>?> = mutableStateOf(
        listOf(
            TornezoResult(
                title = "Campeonato 1",
                items = listOf(
                    TornezoResultItem(
                        date = "Hoje, 30 de Setembro",
                        hour = "18:29",
                        homeImage = "",
                        homeTeam = "São Paulo",
                        homeResult = "1",
                        awayImage = "",
                        awayTeam = "Corinthians",
                        awayResult = "1",
                        result = TornezoResultStatus(
                            icon = R.drawable.ic_tornezo_wrong,
                            message = "SÃO PAULO",
                            didUserHit = false
                        )
                    ),
                    TornezoResultItem(
                        date = "Hoje, 30 de Setembro",
                        hour = "18:29",
                        homeImage = "",
                        homeTeam = "Juventude",
                        homeResult = "2",
                        awayImage = "",
                        awayTeam = "Criciúma",
                        awayResult = "1",
                        result = TornezoResultStatus(
                            icon = R.drawable.ic_tornezo_correct,
                            message = "JUVENTUDE",
                            didUserHit = true
                        )
                    ),
                    TornezoResultItem(
                        date = "Hoje, 30 de Setembro",
                        hour = "18:29",
                        homeImage = "",
                        homeTeam = "Juventude",
                        homeResult = "2",
                        awayImage = "",
                        awayTeam = "Criciúma",
                        awayResult = "1",
                        result = TornezoResultStatus(
                            icon = R.drawable.ic_tornezo_null,
                            message = "PALPITE NÃO REALIZADO",
                            didUserHit = null
                        )
                    ),
                )
            )
        )
    ),
    advertisementPrimaryState: MutableState<AdvertisementItem?> = mutableStateOf(null),
    advertisementSecondaryState: MutableState<AdvertisementItem?> = mutableStateOf(null),
    onClickChampionshipTab: (ValsavioTab, currentPagerPosition: Int) -> Unit = { _, _ -> },
    onClickTornezoIndicator: (position: Int, tornezoId: Int, partiesGroupId: Int) -> Unit = { _, _, _ -> },
    onClickTornezoOption: suspend (
        clickedTornezoOption: TornezoOption,
        oldSelectedTornezoOptionId: Int?,
        currentPagerPosition: Int,
        currentChipsSelected: Map<Int, Int>
    ) -> Boolean = { _, _, _, _ -> true },
    onClickKnowMore: () -> Unit = {}
) {

    // The whole screen scrolls vertically as one column, and the horizontal pager sits inside it.
    Column(
        modifier = modifier

            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(
                color = MaterialTheme.colors.background
            ),
    ) {

        // The primary advertisement is drawn only while its holder is non-null, so setting the
        // value later inserts it above the title.
        advertisementPrimaryState.value?.let {
            AdvertisementComposeLayout(
                modifier = Modifier.padding(top = 36.dp, bottom = 12.dp),
                advertisement = it
            )
        }

        // This title is always shown, whether or not any tabs exist.
        SectionTitle(
            title = "DÊ SEU PALPITE!",
            subtitle = "Quem se consagrará vencedor das partidas?\nPalpite e dispute com seus amigos!",
            beta = R.drawable.ic_beta_tag
        )

        // A null or empty tab list replaces the tabs, indicator and pager with the empty state.
        // The advertisements, results and info box below are still drawn.
        if (tabsState.value.isNullOrEmpty()) {
            EmptyStateLayout()
        } else {
            // This is remembered inside the else branch, so the page position is lost and restarts
            // at 0 whenever the tab list becomes empty and later fills again.
            val pagerState = rememberPagerState()
            // This scope belongs to the composition. It drives the pager scrolls and the suspend
            // option callback, and it is cancelled when this branch leaves the screen.
            val scope = rememberCoroutineScope()

            // The selected tab holder is passed as MutableState, so the tab row can change it
            // directly.
            ValsavioTabsLayout(
                tabs = tabsState,
                selectedItem = selectedTabState,
                onClickTab = { tab ->
                    scope.launch {
                        // This is an immediate jump with no animation. It only runs once the
                        // coroutine is dispatched, so the callback below, which runs first, still
                        // reads the page that was showing when the tab was clicked.
                        pagerState.scrollToPage(0)
                    }

                    onClickChampionshipTab(tab, pagerState.currentPage)
                }
            )

            // Reading currentPage here makes the indicator recompose whenever the pager settles on
            // a new page, keeping the highlighted step in step with swipes as well as clicks.
            ValsavioIndicatorLayout(
                items = indicatorState,
                currentPagerPosition = pagerState.currentPage,
                onClickItem = { position ->
                    scope.launch {
                        // The callback does not wait for this animation. The position is also used
                        // as an index into the pager items, and a position with no pager item
                        // does not call the callback.
                        pagerState.animateScrollToPage(position)
                    }

                    pagerItemsState.value?.getOrNull(position)?.let { valsavio ->
                        onClickTornezoIndicator(
                            position,
                            valsavio.tornezoId,
                            valsavio.partiesGroupID
                        )
                    }
                }
            )

            // The pager is composed only when both the pager items and the pills are non-null. Its
            // page count comes from the pager items alone, and page n reads pill n, so the pill
            // list is expected to hold at least as many entries as there are pager items.
            pagerItemsState.value?.let { pagerItems ->
                pillsState.value?.let { pillsState ->
                    HorizontalPager(
                        count = pagerItems.size,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        state = pagerState,
                        verticalAlignment = Alignment.Top
                    ) { page ->
                        ValsavioPagerItemLayout(
                            item = pagerItems[page],
                            pillViewModel = pillsState[page],
                            chipsSelected = selectedChipsState,
                            onClickChip = { clickedTornezoOption, oldSelectedTornezoOptionId, position ->
                                scope.launch {
                                    // The coroutine waits for the suspend callback to finish. The
                                    // chip map passed in is the value at the moment of the click,
                                    // before anything the callback itself writes to the holder. A
                                    // false result leaves the pager where it is.
                                    val shouldAnimateNextPage =
                                        onClickTornezoOption(
                                            clickedTornezoOption,
                                            oldSelectedTornezoOptionId,
                                            position,
                                            selectedChipsState.value
                                        )

                                    // Move on to the next tornezo once the pick was accepted
                                    if (shouldAnimateNextPage) {
                                        // The pager waits half a second before moving to the next
                                        // page.
                                        delay(500)
                                        // currentPage is read again after the delay, so a swipe
                                        // made during the pause counts. With 2 pages, being on
                                        // page 1 gives 1 < 1, which is false, so the last page
                                        // never scrolls past the end.
                                        if (pagerState.currentPage < pagerState.pageCount - 1) {
                                            // This animates exactly one page forward from wherever
                                            // the pager now rests.
                                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }

        // The secondary advertisement follows the same null rule as the primary one and uses the
        // same padding. It sits between the pager block and the results.
        advertisementSecondaryState.value?.let {
            AdvertisementComposeLayout(
                modifier = Modifier.padding(top = 36.dp, bottom = 12.dp),
                advertisement = it
            )
        }

        // A null or empty results list hides both the results title and every result card.
        tornezoResultsState.value?.let {
            if (it.isNotEmpty()) {
                // This title appears only when at least one result group exists, so it is never
                // shown above an empty list.
                SectionTitle(
                    title = "SIGA OS RESULTADOS",
                    subtitle = "Fique por dentro dos resultados das partidas e saiba se o seu palpite foi certeiro."
                )

                // One result layout is drawn for each group, in list order, and each group carries
                // its own title and items.
                it.forEach {
                    TornezoResultLayout(item = it)
                }
            }
        }

        // The info box is always the last element, whatever state the rest of the screen is in.
        KnowMoreItem(
            onClickKnowMore = onClickKnowMore
        )

    }
}

/**
 * Draws the info box at the bottom of the screen. The whole box, not only the highlighted final
 * sentence, forwards clicks to onClickKnowMore.
 */
@Composable
fun KnowMoreItem(onClickKnowMore: () -> Unit) {
    // clickable comes after background, so the surface-coloured area and its padding are the click
    // target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface)
            .clickable { onClickKnowMore() }

    ) {
        // The text is built as one annotated string so that two phrases can carry their own styles
        // inside a single Text.
        val text = buildAnnotatedString {
            append("O ")
            // This span uses the emphasis weight from the app typography, on top of the italic set
            // for the whole text.
            withStyle(style = SpanStyle(color = MaterialTheme.colors.onSurface, fontWeight = ElravexTypography.emphasis.fontWeight, fontStyle = FontStyle.Italic)) {
                append("Bolão do Elravex")
            }
            // This plain part takes its colour, size and italic style from the Text parameters
            // below. The "\n" starts the closing sentence on a new line.
            append(" é um jogo de palpites para você jogar com seus amigos. Os palpites são relativos à vitória ou ao empate em partidas dos campeonatos que estiverem disponíveis na plataforma. Não existe uma competição oficial do elravex, relação com a Promoção Comercial ou qualquer premiação. Todos os bolões são criados e gerenciados pelos usuários da plataforma e, para participar, o usuário precisa ter uma conta Globo que dá acesso a criar ou participar em até 10 bolões com, no máximo, 100 participantes cada. \nPara mais informações, ")
            // The link-like phrase uses the primary colour to stand apart from the onSurface body.
            // It has no click handler of its own and relies on the Box's clickable.
            withStyle(style = SpanStyle(color = MaterialTheme.colors.primary, fontWeight = ElravexTypography.emphasis.fontWeight, fontStyle = FontStyle.Italic)) {
                append("acesse o Entenda Mais.")
            }
        }
        // The explicit color and fontSize parameters take precedence over the matching values in
        // ElravexTypography.body, and the span styles inside the annotated string override both
        // for their ranges.
        Text(
            text = text,
            modifier = Modifier.padding(20.dp),
            color = MaterialTheme.colors.onSurface,
            fontSize = 10.sp,
            fontStyle = FontStyle.Italic,
            style = ElravexTypography.body
        )
    }
}


/**
 * The preview relies entirely on the sample defaults of ValsavioLayout.
 */
@OptIn(ExperimentalPagerApi::class)
@Preview(showSystemUi = false, showBackground = false)
@Composable
private fun ValsavioPreview() {
    // The layout reads MaterialTheme.colors, so the preview wraps it in the app theme rather than
    // rendering it bare.
    ElravexTheme {
        // Called with no arguments, so every state holder and callback takes its default value.
        ValsavioLayout()
    }
}
