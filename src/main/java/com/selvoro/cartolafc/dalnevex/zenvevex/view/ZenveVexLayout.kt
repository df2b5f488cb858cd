/*
 * Renders a horizontally swiped carousel of flip cards. Pro users get one page per entry in the
 * view model's cards list, and everyone else gets three fixed teaser cards. ZenveVexLayout owns
 * six flip states: a boolean and an 800 ms animated angle for each card kind, kept separately for
 * pro and free. It hands them down through ProUserZenvevex or FreeUserZenvevex to the card
 * composables, which swap the front face for the back once the angle passes 90 degrees.
 * DotsIndicator below marks the current page modulo the number of distinct cards.
 */
package com.selvoro.cartolafc.dalnevex.zenvevex.view

import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards.CardsData
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards.SupercardMyHighlights
import com.selvoro.cartolafc.zenvevex.view.MyTopAthletesCards.ZenvevexParticipationData
import com.selvoro.cartolafc.ui.theme.DotSelectedColor
import com.selvoro.cartolafc.ui.theme.DotUnselectedColor
import com.selvoro.cartolafc.ui.theme.PrimaryTextColor
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.absoluteValue

// Share content handed to the share callbacks of the pro user cards.
lateinit var shareConfig: Rect

/**
 * Hosts the title, the pager of flip cards and the dot row inside a fixed aspect-ratio box. Flip
 * states are remembered here rather than per page, so every page showing the same card kind shares
 * one flip. For example, free pages 0, 3 and 6 all turn together. The default view model holds an
 * empty list, so the default preview shows the free-user teaser cards.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ZenveVexLayout(
    superCardDalnevexViewModel: SuperCardDalnevexViewModel = SuperCardDalnevexViewModel(emptyList()),
    onClickKnowMore: () -> Unit = {},
    onClickSendRotateAnalytics: (String, Boolean?) -> Unit = { _, _ -> },
    onClickShare: (String, Rect, View, Boolean) -> Unit = { _, _, _, _ ->}
) {

    // Flip flag for pro highlights cards. Each card's front and back taps invert it.
    val rotatedMyHighlights = remember { mutableStateOf(false) }

    // Targets 180 when flipped and 0 otherwise, tweening over 800 ms. The card composables read
    // the current angle on each frame to pick and rotate the visible face.
    val rotationMyHighlights = animateFloatAsState(
        if (rotatedMyHighlights.value) 180F else 0F,
        animationSpec = tween(800),
        label = ""
    )

    // Flip flag shared by every pro top athletes page.
    val rotatedMyTopAthletes = remember { mutableStateOf(false) }

    // Animated angle for the pro top athletes flip, with the same 0 to 180 range and 800 ms
    // timing.
    val rotationMyTopAthletes = animateFloatAsState(
        if (rotatedMyTopAthletes.value) 180F else 0F,
        animationSpec = tween(800),
        label = ""
    )

    // Flip flag shared by every pro participation page.
    val rotatedMyParticipation = remember { mutableStateOf(false) }

    // Animated angle for the pro participation flip.
    val rotationMyParticipation = animateFloatAsState(
        if (rotatedMyParticipation.value) 180F else 0F,
        animationSpec = tween(800),
        label = ""
    )

    // Free-user flip states are separate from the pro ones, so a pro card and a teaser card of the
    // same kind never share a flip.
    val rotatedFreeUserMyHighlights = remember { mutableStateOf(false) }

    // Animated angle for the free highlights teaser.
    val rotationFreeUserMyHighlights = animateFloatAsState(
        if (rotatedFreeUserMyHighlights.value) 180F else 0F,
        animationSpec = tween(800),
        label = ""
    )

    // Flip flag for the free top athletes teaser.
    val rotatedFreeUserMyTopAthletes = remember { mutableStateOf(false) }

    // Animated angle for the free top athletes teaser.
    val rotationFreeUserMyTopAthletes = animateFloatAsState(
        if (rotatedFreeUserMyTopAthletes.value) 180F else 0F,
        animationSpec = tween(800),
        label = ""
    )

    // Flip flag for the free participation teaser.
    val rotatedFreeUserMyParticipation = remember { mutableStateOf(false) }

    // Animated angle for the free participation teaser.
    val rotationFreeUserMyParticipation = animateFloatAsState(
        if (rotatedFreeUserMyParticipation.value) 180F else 0F,
        animationSpec = tween(800),
        label = ""
    )

    // Width fills the parent and height follows from the 0.665 ratio. For example, 360 dp wide
    // gives about 541 dp tall, and the title, pager and dots must all fit inside that.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.665F)
    ) {
        // Stacks the texts, the pager and the dots 20 dp below the box top, centred horizontally
        // unless a child aligns itself.
        Column(
            modifier = Modifier.padding(top = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "SUPER CARDS",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Start),
                color = PrimaryTextColor,
                style = MaterialTheme.typography.h3
            )
            Text(
                text = "Confira o resumo da temporada 2024",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.Start),
                color = PrimaryTextColor,
                style = MaterialTheme.typography.button
            )

            // Starting halfway through 30000 pages lets the user swipe either way for thousands of
            // pages, which makes the carousel feel endless. Indices are folded onto real cards
            // with a modulo. 15000 % 3 == 0, so free users start on the top athletes teaser.
            val pagerState = rememberPagerState(initialPage = 15000)

            // Host Android view, passed unchanged to the share callback with each share request.
            val shareView = LocalView.current

            // The 50 dp side padding lets the neighbouring pages peek in at each edge, 8 dp apart,
            // with pages aligned to the bottom.
            HorizontalPager(
                count = 30000,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 8.dp),
                state = pagerState,
                itemSpacing = 8.dp,
                contentPadding = PaddingValues(start = 50.dp, top = 8.dp, end = 50.dp),
                verticalAlignment = Alignment.Bottom
            ) { index ->

                // Scales the pages down as they move away from the center
                val modifier = Modifier.graphicsLayer {
                    // Distance of this page from the settled position, measured in pages, so 0
                    // when it is centred.
                    val pageOffset = calculateCurrentOffsetForPage(index).absoluteValue
                    // Scale runs from 0.85 at one page away or more (after the clamp) to 1 when
                    // centred. An offset of 0.5 gives 0.85 + 0.15 * 0.5 = 0.925.
                    lerp(
                        start = 0.85f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    ).also { scale ->
                        scaleX = scale
                        scaleY = scale
                    }
                }

                // An empty list is the only thing that selects the free-user teaser cards.
                val cards = superCardDalnevexViewModel.cards

                if (cards.isNotEmpty()) {
                    // The modulo wraps the large pager index onto the list. With 4 cards, page
                    // 15001 shows cards[1]; with 7 cards, the start page 15000 shows cards[6].
                    ProUserZenvevex(
                        cards[index % cards.size],
                        rotationMyParticipation,
                        superCardDalnevexViewModel,
                        rotatedMyParticipation,
                        modifier,
                        onClickSendRotateAnalytics,
                        onClickShare,
                        shareView,
                        rotationMyHighlights,
                        rotatedMyHighlights,
                        rotationMyTopAthletes,
                        rotatedMyTopAthletes
                    )
                } else {
                    // Passes the raw index, because FreeUserZenvevex applies its own modulo by 3.
                    FreeUserZenvevex(
                        index,
                        rotationFreeUserMyTopAthletes,
                        superCardDalnevexViewModel,
                        rotatedFreeUserMyTopAthletes,
                        modifier,
                        onClickKnowMore,
                        rotationFreeUserMyHighlights,
                        rotatedFreeUserMyHighlights,
                        rotationFreeUserMyParticipation,
                        rotatedFreeUserMyParticipation
                    )

                }

            }

            // The fallback count of 3 must match the index % 3 split in FreeUserZenvevex, or the
            // highlighted dot would not match the card shown. Example: page 15000 % 3 == 0 lights
            // the first dot.
            DotsIndicator(
                count = if (superCardDalnevexViewModel.cards.isNotEmpty()) superCardDalnevexViewModel.cards.size else 3,
                selected = pagerState.currentPage %
                    if (superCardDalnevexViewModel.cards.isNotEmpty()) superCardDalnevexViewModel.cards.size else 3,
                activeColor = DotSelectedColor,
                inactiveColor = DotUnselectedColor,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp)
            )

        }
    }
}

/**
 * Picks the card composable from the runtime type of card and wires each kind to its own flip
 * state. It also gives each kind a share callback tagged "score", "highlights" or "topatletas".
 * The share lambdas read shareConfig and viewModel.isPro at tap time, sending a null isPro as
 * false. The analytics path instead receives isPro as read here, null included. A card of any
 * other type renders nothing, leaving that page empty.
 */
@Composable
fun ProUserZenvevex(
    card: MyTopAthletesCards,
    rotationParticipation: State<Float>,
    viewModel: SuperCardDalnevexViewModel,
    rotatedMyParticipation: MutableState<Boolean>,
    modifier: Modifier,
    onClickSendRotateAnalytics: (String, Boolean?) -> Unit,
    onClickShare: (String, Rect, View, Boolean) -> Unit,
    view: View,
    rotationMyHighlights: State<Float>,
    rotatedMyHighlights: MutableState<Boolean>,
    rotationMyTopAthletes: State<Float>,
    rotatedMyTopAthletes: MutableState<Boolean>
) {
    val isPro = viewModel.isPro
    when (card) {
        is ZenvevexParticipationData -> {

            MyParticipationCard(
                rotationParticipation,
                viewModel,
                rotatedMyParticipation,
                card,
                isPro,
                modifier,
                onClickSendRotateAnalytics,
                onClickShare = {
                    onClickShare(
                        "score",
                        shareConfig,
                        view,
                        viewModel.isPro ?: false
                    )
                }
            )
        }

        is SupercardMyHighlights -> MyHighlightsCard(
            rotationMyHighlights,
            viewModel,
            rotatedMyHighlights,
            card,
            isPro,
            modifier,
            onClickSendRotateAnalytics,
            onClickShare = {
                onClickShare(
                    "highlights",
                    shareConfig,
                    view,
                    viewModel.isPro ?: false
                )
            }
        )

        is CardsData -> MyTopAthletesCard(
            rotationMyTopAthletes,
            viewModel,
            rotatedMyTopAthletes,
            card,
            isPro,
            modifier,
            onClickSendRotateAnalytics,
            onClickShare = {
                onClickShare(
                    "topatletas",
                    shareConfig,
                    view,
                    viewModel.isPro ?: false
                )
            }
        )

        else -> {}
    }
}

/**
 * Pro participation flip card. At 90 degrees or less it draws the front turned by the angle; past
 * 90 it draws the back instead. The swap happens when the card is edge-on, so the change of
 * content is not seen. A front tap reports "participacao" with isPro before inverting rotated,
 * which starts the animation held in ZenveVexLayout. A back tap only inverts it, so analytics fire
 * for flips toward the back only.
 */
@Composable
fun MyParticipationCard(
    rotation: State<Float>,
    superCardDalnevexViewModel: SuperCardDalnevexViewModel,
    rotated: MutableState<Boolean>,
    card: ZenvevexParticipationData,
    isPro: Boolean?,
    modifier: Modifier,
    sendClickAnalytics: (String, Boolean?) -> Unit = { _, _ -> },
    onClickShare: () -> Unit = {}
) {
    // The inclusive bound means a card at rest at 0, or turning up to edge-on, shows its front.
    if (rotation.value <= 90) {
        val modifierFront = modifier.graphicsLayer {
            rotationY = rotation.value
            // The camera distance is scaled by density so the 3D turn has the same perspective on
            // any screen.
            cameraDistance = 8 * density
        }

        ZenveVexParticipationFrontLayoutCard(
            modifierFront,
            superCardDalnevexViewModel,
            clickFrontCardRotation = {
                sendClickAnalytics("participacao", isPro)
                rotated.value = !rotated.value
            }
        )
    } else {
        // Only the back face is shifted down by 27 dp, so the two faces do not share a top edge
        // inside the page. Once placed, its layout coordinates go to
        // MyParticipationCardModifierBack.
        val modifierBack = modifier.padding(
            top = 27.dp
        ).graphicsLayer {
            // The outer turn and the inner 180 layer add up. At 180 they cancel, so the settled
            // back is drawn flat. At 135 the net turn is 315, which looks like 45 degrees short of
            // face-on.
            rotationY = rotation.value
            cameraDistance = 8 * density
        }.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            // Keeps the measured size, since this step only changes how the content is drawn.
            layout(placeable.width, placeable.height) {
                // Counter-rotates the back face so its content is not mirrored
                placeable.placeWithLayer(0, 0) { rotationY = 180f }
            }
        }.onGloballyPositioned(MyParticipationCardModifierBack)

        // The back gets the card data, the view model subtitle and the share action that
        // ProUserZenvevex built.
        ZenvevexParticipationBackLayoutCard(
            modifierBack,
            card,
            superCardDalnevexViewModel.subtitle,
            onClickShare = onClickShare,
            clickBackCardRotation = {
                rotated.value = !rotated.value
            }
        )
    }
}

/**
 * Maps a pager index onto three teaser cards, all of which offer onClickKnowMore on their backs.
 * An index % 3 of 0 gives top athletes, 1 gives highlights and 2 gives participation, so page
 * 15002 shows participation. Pager indices are never negative, so the else branch never draws
 * anything for calls from ZenveVexLayout.
 */
@Composable
fun FreeUserZenvevex(
    index: Int,
    rotationTop: State<Float>,
    viewModel: SuperCardDalnevexViewModel,
    rotatedTop: MutableState<Boolean>,
    modifier: Modifier,
    onClickKnowMore: () -> Unit,
    rotationHighlights: State<Float>,
    rotatedHighlights: MutableState<Boolean>,
    rotationParticipation: State<Float>,
    rotatedParticipation: MutableState<Boolean>
) {
    when (index % 3) {
        0 -> {
            FreeUserMyTopAthletesCard(rotationTop, viewModel, rotatedTop, modifier, onClickKnowMore)
        }

        1 -> {
            FreeUserMyHighlightsCard(rotationHighlights, viewModel, rotatedHighlights, modifier, onClickKnowMore)
        }

        2 -> {
            FreeUserMyParticipationCard(
                rotationParticipation,
                viewModel,
                rotatedParticipation,
                modifier,
                onClickKnowMore
            )
        }

        else -> {}
    }
}

/**
 * Participation teaser. It uses the same front as the pro card, but the tap sends no analytics.
 * The back is the generic free-user card, with a know-more action instead of data or share.
 */
@Composable
fun FreeUserMyParticipationCard(
    rotation: State<Float>,
    superCardDalnevexViewModel: SuperCardDalnevexViewModel,
    rotated: MutableState<Boolean>,
    modifier: Modifier,
    onClickKnowMore: () -> Unit = {}
) {
    if (rotation.value <= 90) {
        val modifierFront = modifier.graphicsLayer {
            rotationY = rotation.value
            cameraDistance = 8 * density
        }

        ZenveVexParticipationFrontLayoutCard(
            modifierFront,
            superCardDalnevexViewModel,
            clickFrontCardRotation = {
                rotated.value = !rotated.value
            }
        )
    } else {
        // The back uses the same 27 dp offset, outer turn and counter-rotation as the pro back
        // face. Its positioned coordinates go to FreeUserMyParticipationCardModifierBack.
        val modifierBack = modifier
            .padding(
                top = 27.dp
            )
            .graphicsLayer {
                rotationY = rotation.value
                cameraDistance = 8 * density
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    // Counter-rotates the back face so its content is not mirrored
                    placeable.placeWithLayer(0, 0) { rotationY = 180f }
                }
            }
            .onGloballyPositioned(FreeUserMyParticipationCardModifierBack)

        // Both taps on this back either open know-more or flip the card to its front again.
        ZenveVexFreeUserBackLayoutCard(
            modifierBack,
            onClickKnowMore = onClickKnowMore,
            clickCardRotation = {
                rotated.value = !rotated.value
            }
        )
    }
}

/**
 * Pro top athletes flip card. A front tap reports "top atletas" with isPro and then inverts
 * rotated. The back receives the CardsData and a share action, but unlike the participation and
 * highlights backs it gets no subtitle.
 */
@Composable
fun MyTopAthletesCard(
    rotation: State<Float>,
    superCardDalnevexViewModel: SuperCardDalnevexViewModel,
    rotated: MutableState<Boolean>,
    card: CardsData,
    isPro: Boolean?,
    modifier: Modifier,
    sendClickAnalytics: (String, Boolean?) -> Unit = { _, _ -> },
    onClickShare: () -> Unit = {}
) {
    if (rotation.value <= 90) {
        val modifierFront = modifier.graphicsLayer {
            rotationY = rotation.value
            cameraDistance = 8 * density
        }

        ZenveVexTopAthletesFrontLayoutCard(
            modifierFront,
            superCardDalnevexViewModel,
            clickCardRotation = {
                sendClickAnalytics("top atletas", isPro)
                rotated.value = !rotated.value
            }
        )
    } else {
        // Back face of the top athletes card, built the same way as the participation back. Its
        // coordinates go to MyTopAthletesCardModifierBack.
        val modifierBack = modifier.padding(
            top = 27.dp
        ).graphicsLayer {
            rotationY = rotation.value
            cameraDistance = 8 * density
        }.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                // Counter-rotates the back face so its content is not mirrored
                placeable.placeWithLayer(0, 0) { rotationY = 180f }
            }
        }.onGloballyPositioned(MyTopAthletesCardModifierBack)

        ZenvevexTopAthletesBackLayoutCard(
            modifierBack,
            card,
            onClickShare = { onClickShare() },
            clickCardRotation = {
                rotated.value = !rotated.value
            }
        )
    }
}

/**
 * Top athletes teaser. It reuses the pro front layout with no analytics and shows the shared
 * free-user back.
 */
@Composable
fun FreeUserMyTopAthletesCard(
    rotation: State<Float>,
    superCardDalnevexViewModel: SuperCardDalnevexViewModel,
    rotated: MutableState<Boolean>,
    modifier: Modifier,
    onClickKnowMore: () -> Unit = {}
) {
    if (rotation.value <= 90) {

        val modifierFront = modifier.graphicsLayer {
            rotationY = rotation.value
            cameraDistance = 8 * density
        }

        ZenveVexTopAthletesFrontLayoutCard(
            modifierFront,
            superCardDalnevexViewModel,
            clickCardRotation = {
                rotated.value = !rotated.value
            }
        )
    } else {
        // The back modifier mirrors the pro version, and its coordinates go to
        // FreeUserMyTopAthletesCardModifierBack.
        val modifierBack = modifier
            .padding(
                top = 27.dp
            )
            .graphicsLayer {
                rotationY = rotation.value
                cameraDistance = 8 * density
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    // Counter-rotates the back face so its content is not mirrored
                    placeable.placeWithLayer(0, 0) { rotationY = 180f }
                }
            }
            .onGloballyPositioned(FreeUserMyTopAthletesCardModifierBack)

        ZenveVexFreeUserBackLayoutCard(
            modifierBack,
            onClickKnowMore = onClickKnowMore,
            clickCardRotation = {
                rotated.value = !rotated.value
            }
        )
    }
}

/**
 * Highlights teaser. It uses the pro highlights front with no analytics on the tap, and the shared
 * free-user back with know-more.
 */
@Composable
fun FreeUserMyHighlightsCard(
    rotation: State<Float>,
    superCardDalnevexViewModel: SuperCardDalnevexViewModel,
    rotated: MutableState<Boolean>,
    modifier: Modifier,
    onClickKnowMore: () -> Unit = {}
) {
    if (rotation.value <= 90) {
        val modifierFront = modifier.graphicsLayer {
            rotationY = rotation.value
            cameraDistance = 8 * density
        }

        ZenveVexHighlightFrontLayoutCard(
            modifierFront,
            superCardDalnevexViewModel,
            clickCardRotation = {
                rotated.value = !rotated.value
            }
        )
    } else {
        // The back is offset and counter-rotated like the other backs, and its coordinates go to
        // FreeUserMyHighlightsCardModifierBack.
        val modifierBack = modifier
            .padding(
                top = 27.dp
            )
            .graphicsLayer {
                rotationY = rotation.value
                cameraDistance = 8 * density
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    // Counter-rotates the back face so its content is not mirrored
                    placeable.placeWithLayer(0, 0) { rotationY = 180f }
                }
            }
            .onGloballyPositioned(FreeUserMyHighlightsCardModifierBack)

        ZenveVexFreeUserBackLayoutCard(
            modifierBack,
            onClickKnowMore = onClickKnowMore,
            clickCardRotation = {
                rotated.value = !rotated.value
            }
        )
    }
}

/**
 * Pro highlights flip card. A front tap reports "destaques" with isPro and then inverts rotated.
 * The back receives the highlights data, the view model subtitle and the share action, and a tap
 * on it flips the card back.
 */
@Composable
fun MyHighlightsCard(
    rotation: State<Float>,
    superCardDalnevexViewModel: SuperCardDalnevexViewModel,
    rotated: MutableState<Boolean>,
    card: SupercardMyHighlights,
    isPro: Boolean?,
    modifier: Modifier,
    sendClickAnalytics: (String, Boolean?) -> Unit = { _, _ -> },
    onClickShare: () -> Unit = {}
) {
    if (rotation.value <= 90) {
        val modifierFront = modifier.graphicsLayer {
            rotationY = rotation.value
            cameraDistance = 8 * density
        }

        ZenveVexHighlightFrontLayoutCard(
            modifierFront,
            superCardDalnevexViewModel,
            clickCardRotation = {
                sendClickAnalytics(
                    "destaques",
                    isPro
                )
                rotated.value = !rotated.value
            }
        )
    } else {
        // Same back-face chain as the other pro cards. Its coordinates go to
        // MyHighlightsCardModifierBack.
        val modifierBack = modifier.padding(
            top = 27.dp
        ).graphicsLayer {
            rotationY = rotation.value
            cameraDistance = 8 * density
        }.layout { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                // Counter-rotates the back face so its content is not mirrored
                placeable.placeWithLayer(0, 0) { rotationY = 180f }
            }
        }.onGloballyPositioned(MyHighlightsCardModifierBack)

        ZenvevexHighlightBackLayoutCard(
            modifierBack,
            card,
            superCardDalnevexViewModel.subtitle,
            onClickShare = { onClickShare() },
            clickCardRotation = {
                rotated.value = !rotated.value
            }
        )
    }
}

/**
 * Draws count circles of 6 dp in a row. The circle whose index equals selected gets activeColor
 * and the rest get inactiveColor. The caller passes currentPage modulo count, keeping selected in
 * 0 until count. A value outside that range would leave every dot inactive. No spacing is set
 * between the items, so the dots sit edge to edge.
 */
@Composable
fun DotsIndicator(
    count: Int,
    selected: Int,
    activeColor: Color,
    inactiveColor: Color,
    modifier: Modifier
) {
    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each dot gets its index as it. With count 3 and selected 2, only the last dot is lit.
        items(count) {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(
                        if (it == selected) activeColor else inactiveColor,
                        shape = CircleShape
                    )
            )
        }
    }
}
