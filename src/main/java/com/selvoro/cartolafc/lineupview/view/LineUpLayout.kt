/*
 * Builds the lineup screen from many State holders and click callbacks, reading each value during
 * composition so that any change recomposes the affected part. A top bar holds the field/list
 * switch and the funds, and under it listCheckedState picks between a scrollable drawn football
 * field and an Android-view list. Two overlays sit at the bottom: a market countdown and a
 * floating status bar, which share visibleCountDownState so that a drag, a timer or the status bar
 * can hide or show the countdown. The field is recorded into a remembered GraphicsLayer while it
 * is drawn, and the same layer is handed to onClickShare.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import bench.BenchPlayer
import closedmarket.LineUpClosedMarketListener
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementComposeLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.floatinglineupstatus.view.BottomSheetBadge
import com.selvoro.cartolafc.lineupview.floatinglineupstatus.view.FloatingLineUpStatusLayout
import com.selvoro.cartolafc.lineupview.footballfield.view.Sector
import com.selvoro.cartolafc.lineupview.footballfield.view.compose.BenchPositionLayout
import com.selvoro.cartolafc.lineupview.footballfield.view.compose.FieldPositionLayout
import com.selvoro.cartolafc.lineupview.funds.view.FundsItem
import com.selvoro.cartolafc.lineupview.funds.view.FundsLayout
import com.selvoro.cartolafc.lineupview.switchbutton.view.switchLayout
import com.selvoro.cartolafc.lineupview.tactics.view.TacticViewModel
import com.selvoro.cartolafc.lineupview.tactics.view.TacticsLayout
import com.selvoro.cartolafc.lineupview.tactics.view.TacticsViewModelState
import com.selvoro.cartolafc.lineupview.view.list.androidview.LineUpListAndroidView
import com.selvoro.cartolafc.market.status.opened.marketcountdown.view.MarketCountDownLayout
import com.selvoro.cartolafc.market.status.opened.marketcountdown.view.MarketCountDownState
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import kotlinx.coroutines.delay
import lineupfield.BenchPositionViewModel
import lineupfield.FieldPositionViewModel
import lineupfield.LineUpFieldPlayersOpenMarketListener
import lineupfield.MarketPositionListener
import lineuplist.ClosedMarketSubstitutesListener
import lineuplist.OpenMarketPositionListener

/**
 * Fills the available space with staggered copies of one image and two fixed centred headings;
 * LineUpLayout shows it when the field position list is empty.
 */
@Composable
fun FieldEmptyStateLayout(modifier: Modifier = Modifier) {
    // SpaceEvenly spreads the image rows and the text block over the full height, so the gaps grow
    // with the field box this sits in.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The second image's 160.dp start padding pushes it away from the first within the same
        // row, so the top row shows two images side by side.
        Row {
            ElravexImage(R.drawable.ic_empty_earth, null)
            ElravexImage(R.drawable.ic_empty_earth, null, modifier = Modifier.padding(start = 160.dp))
        }
        // The differing start paddings (40, 130, 20 dp) shift each image off the centre line by a
        // different amount, giving a scattered look instead of a centred column.
        ElravexImage(R.drawable.ic_empty_earth, null, modifier = Modifier.padding(start = 40.dp))
        ElravexImage(R.drawable.ic_empty_earth, null, modifier = Modifier.padding(start = 130.dp))
        ElravexImage(R.drawable.ic_empty_earth, null, modifier = Modifier.padding(start = 20.dp))
        // The 16.dp horizontal padding keeps the centred, full-width texts off the screen edges.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            Text(
                "Cartoleiro, o mercado está fechado!",
                modifier = Modifier.fillMaxWidth(),
                color = ElravexColors.whiteSmoke,
                textAlign = TextAlign.Center,
                style = ElravexTypography.header2,
            )
            Text(
                "Você poderá escalar seu time quando o mercado abrir.",
                modifier = Modifier.fillMaxWidth(),
                color = ElravexColors.whiteSmoke,
                textAlign = TextAlign.Center,
                style = ElravexTypography.header3,
            )
        }
    }
}

/**
 * Every parameter has a default, and the State defaults hold sample data, such as one athlete plus
 * eleven empty slots and five empty bench slots. Callers pass their own holders; the layout only
 * reads them, except listCheckedState, which the switch is given to change.
 */
@Composable
fun LineUpLayout(
    tacticsState: State<TacticsViewModelState?> = mutableStateOf(
        TacticsViewModelState(
            1.0f,
            1,
            listOf(
                TacticViewModel(1, "3-4-3"),
                TacticViewModel(2, "4-3-3"),
                TacticViewModel(3, "5-3-2"),
            ),
            true,
        )
    ),
    onClickTactics: () -> Unit = {},
    onClickSwitchField: () -> Unit = {},
    onClickSwitchList: () -> Unit = {},
    fundsState: State<FundsItem?> = mutableStateOf(FundsItem.Open("987.65", "567.89", false)),
    onClickReset: () -> Unit = {},
    marketCountDownState: State<MarketCountDownState?> = mutableStateOf(MarketCountDownState.DaysRemaining(3)),
    floatingLineUpStatusState: State<BottomSheetBadge?> = mutableStateOf(BottomSheetBadge.Default()),
    onClickAutomatedLineUp: () -> Unit = {},
    onClickSellAll: () -> Unit = {},
    onClickShare: (GraphicsLayer) -> Unit = {},
    onClickProMasterCatAssistant: () -> Unit = {},
    onClickFreeMasterCatAssistant: () -> Unit = {},
    onClickSaveLineUp: () -> Unit = {},
    onClickSkipSubstitutes: (Boolean) -> Unit = {},
    onClickSkipLuxurySubstitute: (Boolean) -> Unit = {},
    onClickKnowMoreLuxurySubstitute: () -> Unit = {},
    onClickKnowMoreSubstitutes: () -> Unit = {},
    fieldAdvertisementState: State<AdvertisementViewModel?> = mutableStateOf(
        AdvertisementViewModel(emptyList(), emptyMap(), null)
    ),
    listCheckedState: MutableState<Boolean> = mutableStateOf(false),
    lineUpListState: State<List<Any>?> = mutableStateOf(emptyList()),
    onClickLineUpListFreeMinimumToValue: () -> Unit = {},
    onClickLineUpListProMinimumToValue: () -> Unit = {},
    lineUpListOpenMarketPositionListener: OpenMarketPositionListener? = null,
    lineUpListClosedMarketListener: LineUpClosedMarketListener? = null,
    closedMarketSubstitutesListener: ClosedMarketSubstitutesListener? = null,
    onClickBenchDetail: () -> Unit = {},
    fieldPositions: State<List<FieldPositionViewModel>?> = mutableStateOf(
        listOf(
            FieldPositionViewModel.Athlete(
                1,
                1,
                "ARRASCAETAETAETTA",
                true,
                2131232427,
                "C\$99.99",
                "",
                "Arrascata",
                "Atacante",
                "Flamengo",
                Sector.ATTACK,
                "99.99",
                null,
            ),
            FieldPositionViewModel.Empty(1, "", "ATA", Sector.ATTACK),
            FieldPositionViewModel.Empty(3, "", "MEI", Sector.MID),
            FieldPositionViewModel.Empty(4, "", "MEI", Sector.MID),
            FieldPositionViewModel.Empty(5, "", "MEI", Sector.MID),
            FieldPositionViewModel.Empty(6, "", "LAT", Sector.DEFENSE),
            FieldPositionViewModel.Empty(2, "", "LAT", Sector.DEFENSE),
            FieldPositionViewModel.Empty(8, "", "ZAG", Sector.DEFENSE),
            FieldPositionViewModel.Empty(9, "", "ZAG", Sector.DEFENSE),
            FieldPositionViewModel.Empty(7, "", "LAT", Sector.DEFENSE),
            FieldPositionViewModel.Empty(10, "", "GOL", Sector.GOAL),
            FieldPositionViewModel.Empty(11, "", "TEC", Sector.SIDE),
        )
    ),
    benchGoalKeeperPositionState: State<BenchPositionViewModel?> = mutableStateOf(
        BenchPositionViewModel.Empty("Goleiro", "GOL", true, 0, BenchPlayer(0, ""))
    ),
    benchWingbackPositionState: State<BenchPositionViewModel?> = mutableStateOf(
        BenchPositionViewModel.Empty("Laterak", "LAT", true, 0, BenchPlayer(0, ""))
    ),
    benchFullbackPositionState: State<BenchPositionViewModel?> = mutableStateOf(
        BenchPositionViewModel.Empty("Zagueiro", "ZAG", true, 0, BenchPlayer(0, ""))
    ),
    benchMidfielderPositionState: State<BenchPositionViewModel?> = mutableStateOf(
        BenchPositionViewModel.Empty("Meia", "MEI", true, 0, BenchPlayer(0, ""))
    ),
    benchStrikerPositionState: State<BenchPositionViewModel?> = mutableStateOf(
        BenchPositionViewModel.Empty("Atacante", "ATA", true, 0, BenchPlayer(0, ""))
    ),
    fieldBenchClickListener: MarketPositionListener? = null,
    lineUpFieldPlayersOpenMarketListener: LineUpFieldPlayersOpenMarketListener? = null,
) {
    // Remembered so that the same layer survives recomposition. The field box records into it and
    // the share callback receives it, so the layer only holds fresh content after the field has
    // been drawn.
    val graphicsLayer = rememberGraphicsLayer()

    // The outer Box stacks the cropped background image under the screen content.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // ContentScale.Crop scales the image to cover the whole box, trimming any overflow instead
        // of leaving bars.
        ElravexImage(2131232540, null, Modifier.fillMaxSize(), ContentScale.Crop)
        // This Box is the alignment parent for the content column and both bottom overlays, which
        // are declared after the column and so drawn above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The fixed 60.dp bar places the switch at the start and the funds at the end
                // through SpaceBetween.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .background(ElravexColors.greenGrass)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The switch is given the mutable listCheckedState together with both
                    // callbacks, and the branch below reads that state to choose the field or the
                    // list.
                    switchLayout(
                        Modifier.height(44.dp),
                        listCheckedState,
                        onClickSwitchField,
                        onClickSwitchList
                    )
                    // When fundsState is null, no funds widget is drawn and the switch stays alone
                    // at the start.
                    fundsState.value?.let { FundsLayout(it, Modifier.height(44.dp), onClickReset) }
                }
                // Remembered before the branch rather than inside it, so the scroll position is
                // kept in composition while the list view is shown and is still there on return to
                // the field.
                val scrollState = rememberScrollState()
                // false shows the drawn field and true shows the list; the top bar and overlays
                // stay the same in both modes.
                if (!listCheckedState.value) {
                    // The 72.dp bottom padding matches the 72.dp bottom offset of the floating
                    // status bar, so the end of the scrolled content is not hidden behind it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(top = 16.dp, bottom = 72.dp),
                    ) {
                        // A null advertisement state simply leaves the field directly under the
                        // top padding.
                        fieldAdvertisementState.value?.let { viewModel ->
                            AdvertisementComposeLayout(
                                modifier = Modifier.fillMaxWidth(),
                                viewModel = viewModel
                            )
                        }
                        // IntrinsicSize.Max gives the Box the height of its tallest child, the
                        // grass image, so that the fillMaxHeight column inside spans exactly the
                        // drawn pitch. The bottom padding adds 72 + 36 + 16 = 124.dp below it.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Max)
                                .padding(bottom = 72.dp + 36.dp + 16.dp)
                                // Records the field into graphicsLayer, which onClickShare receives
                                .drawWithContent {
                                    // record captures the content instead of putting it on screen,
                                    // so drawLayer is needed afterwards; without it the field
                                    // would be recorded for sharing but appear blank.
                                    graphicsLayer.record { this@drawWithContent.drawContent() }
                                    drawLayer(graphicsLayer)
                                },
                        ) {
                            // FillWidth with wrapContentHeight makes the image as wide as the
                            // screen and as tall as its aspect ratio requires, and that height
                            // sizes the whole field box.
                            ElravexImage(
                                R.drawable.ic_und_grama,
                                null,
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                ContentScale.FillWidth
                            )
                            // Three cases: a non-empty list draws the pitch players, an empty list
                            // draws the empty state below, and null draws only the grass.
                            fieldPositions.value?.takeIf { it.isNotEmpty() }?.let {
                                // The SpaceEvenly rows run from top to bottom: attack, midfield,
                                // defence, the goalkeeper row and then the bench.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                        .align(Alignment.Center),
                                    verticalArrangement = Arrangement.SpaceEvenly,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // The extra 32.dp horizontal padding narrows only the attack
                                    // row, so its positions sit closer together than those of the
                                    // wider rows below.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 32.dp),
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                    ) {
                                        // filter keeps list order, so positions appear left to
                                        // right as they occur in the list. With the default data
                                        // this row gets 2 entries, the midfield 3 and the defence
                                        // 5.
                                        fieldPositions.value?.filter { it.sector == Sector.ATTACK }
                                            ?.forEach { attackPosition ->
                                                FieldPositionLayout(
                                                    viewModel = attackPosition,
                                                    listener = lineUpFieldPlayersOpenMarketListener
                                                )
                                            }
                                    }
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                    ) {
                                        fieldPositions.value?.filter { it.sector == Sector.MID }
                                            ?.forEach { midPosition ->
                                                FieldPositionLayout(
                                                    viewModel = midPosition,
                                                    listener = lineUpFieldPlayersOpenMarketListener
                                                )
                                            }
                                    }
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                    ) {
                                        fieldPositions.value?.filter { it.sector == Sector.DEFENSE }
                                            ?.forEach { defensePosition ->
                                                FieldPositionLayout(
                                                    viewModel = defensePosition,
                                                    listener = lineUpFieldPlayersOpenMarketListener
                                                )
                                            }
                                    }
                                    // This Box overlays three widgets on one row instead of
                                    // spacing them: the goalkeeper centred, the SIDE position at
                                    // the bottom end and the tactics selector at the centre start.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 12.dp),
                                    ) {
                                        // first takes the earliest GOAL entry in list order; any
                                        // later GOAL entries are not drawn.
                                        fieldPositions.value?.first { it.sector == Sector.GOAL }?.let {
                                            FieldPositionLayout(
                                                modifier = Modifier.align(Alignment.Center),
                                                viewModel = it,
                                                listener = lineUpFieldPlayersOpenMarketListener
                                            )
                                        }
                                        // The SIDE entry, TEC in the default data, is pinned to
                                        // the bottom end of the same box as the goalkeeper.
                                        fieldPositions.value?.first { it.sector == Sector.SIDE }?.let {
                                            FieldPositionLayout(
                                                modifier = Modifier.align(Alignment.BottomEnd),
                                                viewModel = it,
                                                listener = lineUpFieldPlayersOpenMarketListener
                                            )
                                        }
                                        // TacticsLayout receives the whole tactics state and
                                        // reports clicks through onClickTactics; a null state
                                        // leaves the start of this row empty.
                                        tacticsState.value?.let {
                                            TacticsLayout(
                                                modifier = Modifier.align(Alignment.CenterStart),
                                                tacticsState = it,
                                                onClickTactics = onClickTactics
                                            )
                                        }
                                    }
                                    // The bench slots always appear in the fixed order goalkeeper,
                                    // wingback, fullback, midfielder, striker. Any null slot is
                                    // skipped and the rest spread evenly, and all of them share
                                    // fieldBenchClickListener.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceEvenly,
                                    ) {
                                        // listOfNotNull drops a null goalkeeper state, so forEach
                                        // runs zero or one time; the effect matches the ?.let used
                                        // for the other slots.
                                        listOfNotNull(
                                            benchGoalKeeperPositionState.value,
                                        ).forEach { viewModel ->
                                            BenchPositionLayout(
                                                viewModel = viewModel,
                                                listener = fieldBenchClickListener
                                            )
                                        }

                                        benchWingbackPositionState.value?.let { viewModel ->
                                            BenchPositionLayout(
                                                viewModel = viewModel,
                                                listener = fieldBenchClickListener
                                            )
                                        }

                                        benchFullbackPositionState.value?.let { viewModel ->
                                            BenchPositionLayout(
                                                viewModel = viewModel,
                                                listener = fieldBenchClickListener
                                            )
                                        }

                                        benchMidfielderPositionState.value?.let { viewModel ->
                                            BenchPositionLayout(
                                                viewModel = viewModel,
                                                listener = fieldBenchClickListener
                                            )
                                        }

                                        benchStrikerPositionState.value?.let { viewModel ->
                                            BenchPositionLayout(
                                                viewModel = viewModel,
                                                listener = fieldBenchClickListener
                                            )
                                        }
                                    }
                                }
                            }
                            fieldPositions.value?.takeIf { it.isEmpty() }?.let {
                                FieldEmptyStateLayout(Modifier.align(Alignment.Center))
                            }
                        }
                    }
                } else {
                    // In list mode a null list state leaves the area under the top bar showing
                    // only the background image. The list receives its own listeners, separate
                    // from the field ones.
                    lineUpListState.value?.let {
                        LineUpListAndroidView(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            list = it,
                            onClickFreeMinimumToValue = onClickLineUpListFreeMinimumToValue,
                            onClickProMinimumToValue = onClickLineUpListProMinimumToValue,
                            openMarketListener = lineUpListOpenMarketPositionListener,
                            closedMarketListener = lineUpListClosedMarketListener,
                            benchSubstitutesListener = closedMarketSubstitutesListener,
                            onClickBenchDetail = onClickBenchDetail
                        )
                    }
                }
            }
            // Starts true and is remembered for the life of this composable. It is written from
            // three places: a drag on the countdown, the five-second timer and a drag on the
            // floating status bar.
            val visibleCountDownState = remember { mutableStateOf(true) }
            // The let parameter it is the non-null countdown state, passed on to
            // MarketCountDownLayout; inside the slide lambdas it is instead the content height.
            marketCountDownState.value?.let {
                // Offsets equal to the full content height make the countdown slide up from just
                // below its own position and back down on exit. Its 144.dp bottom padding places
                // it above the status bar, which sits at 72.dp.
                AnimatedVisibility(
                    visible = visibleCountDownState.value,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 72.dp + 72.dp),
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it }),
                ) {
                    MarketCountDownLayout(
                        Modifier.pointerInput(Unit) {
                            // Any drag in any direction hides the countdown, whatever the drag
                            // amount.
                            detectDragGestures { _, _ -> visibleCountDownState.value = false }
                        },
                        it
                    )
                }

                // Hides the countdown after five seconds unless it is counting down
                if (marketCountDownState.value !is MarketCountDownState.CountDown) {
                    // With key Unit the effect runs once while this branch stays composed. If the
                    // state turns into CountDown the effect leaves composition and is cancelled;
                    // when it later turns into another kind, a fresh five-second wait starts.
                    LaunchedEffect(Unit) {
                        delay(5000)
                        visibleCountDownState.value = false
                    }
                }
            }
            // Drawn 72.dp above the bottom with 16.dp side margins. A drag on it sets the
            // countdown visible again, and because the timer has already run or been cancelled,
            // the countdown then stays until a drag on it hides it.
            floatingLineUpStatusState.value?.let {
                FloatingLineUpStatusLayout(
                    it,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, end = 16.dp, bottom = 72.dp)
                        .pointerInput(Unit) {
                            detectDragGestures { _, _ -> visibleCountDownState.value = true }
                        },
                    !listCheckedState.value,
                    onClickAutomatedLineUp,
                    onClickSellAll,
                    { onClickShare(graphicsLayer) },
                    onClickProMasterCatAssistant,
                    onClickFreeMasterCatAssistant,
                    onClickSaveLineUp,
                    onClickKnowMoreLuxurySubstitute,
                    onClickSkipSubstitutes,
                    onClickSkipLuxurySubstitute,
                    onClickKnowMoreSubstitutes,
                )
            }
        }
    }
}
