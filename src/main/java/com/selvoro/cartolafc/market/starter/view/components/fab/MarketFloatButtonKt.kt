/*
 * Builds a floating market panel: MarketFloatButton waits two seconds, slides the panel up from
 * below, and stacks an optional market countdown above a pill-shaped summary row. That row,
 * MarketFloatButtonContent, pairs the lineup price, patrimony and player count with a button whose
 * label and click type both follow isPro. The countdown's visibility is remembered state that only
 * ever goes from shown to hidden, either by a drag or by a five-second timer that runs while the
 * state is not a CountDown. The preview renders the summary row alone with sample values.
 */
package com.selvoro.cartolafc.market.starter.view.components.fab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.market.status.opened.marketcountdown.view.MarketCountDownLayout
import com.selvoro.cartolafc.market.status.opened.marketcountdown.view.MarketCountDownState
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import kotlinx.coroutines.delay

/**
 * Pill button labelled "ACESSAR O GATO MESTRE" when isPro is true and "SEJA PRO" otherwise; the
 * click is passed through with no argument, so the caller must work out which label was shown.
 */
@Composable
fun BecomeProOrAccessMasterCatButton(
    modifier: Modifier = Modifier,
    isPro: Boolean,
    onBeProOrAccessMasterCatClick: () -> Unit
) {
    // Default content padding is set to zero so the Row's 16dp horizontal padding is the only
    // inset inside the 44dp-high button.
    Button(
        modifier = modifier.height(44.dp),
        onClick = onBeProOrAccessMasterCatClick,
        border = BorderStroke(
            2.dp,
            ElravexColors.buttonBorder
        ),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = ElravexColors.buttonBackground),
        contentPadding = PaddingValues(0.dp)
    ) {
        Row(
            modifier = Modifier.padding(
                vertical = 0.dp,
                horizontal = 16.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = if (isPro) {
                    "ACESSAR O GATO MESTRE"
                } else {
                    "SEJA PRO"
                },
                color = ElravexColors.textLight,
                style = ElravexTypography.buttonText
            )

            // The icon's height comes from its maximum intrinsic height instead of a fixed dp
            // value.
            ElravexImage(
                resourceId = R.drawable.ic_gato_pro,
                contentDescription = null,
                modifier = Modifier
                    .height(IntrinsicSize.Max)
            )
        }
    }
}

/**
 * Wraps the summary row in entry and countdown animations and turns the argument-free button click
 * into a MasterCatButtonType for the caller.
 */
@Composable
fun MarketFloatButton(
    modifier: Modifier = Modifier,
    remainingValue: String,
    patrimony: String?,
    playerCount: Int? = 0,
    isPro: Boolean,
    marketCountDownState: MarketCountDownState?,
    onBeProOrAccessMasterCatClick: (type: MasterCatButtonType) -> Unit
) {
    // Starts false so nothing shows at first; AnimatedVisibility does not compose its content
    // until this turns true, which also holds back the countdown timer further down.
    var isVisible by remember { mutableStateOf(false) }
    var visibleCountDownState by remember { mutableStateOf(true) }

    // Keyed on Unit, so the two-second delay runs once each time this enters composition;
    // recomposing with new arguments does not restart it, and leaving composition cancels it.
    LaunchedEffect(Unit) {
        delay(2000L)
        isVisible = true
    }

    // Both offset lambdas return the full content height, so the panel slides between its resting
    // place and one full height below it, taking 300 ms each way.
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(
            animationSpec = tween(300),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(300),
            targetOffsetY = { it }
        )
    ) {
        Box(
            modifier = modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Inside this block `it` is the non-null countdown state. AnimatedVisibility's
                // content lambda has a scope receiver, not a parameter, so `item = it` still
                // refers to the let value, while the `it` in the offset lambdas is the height.
                marketCountDownState?.let {
                    AnimatedVisibility(
                        visible = visibleCountDownState,
                        enter = slideInVertically(initialOffsetY = { it }),
                        exit = slideOutVertically(targetOffsetY = { it })
                    ) {
                        MarketCountDownLayout(
                            modifier = Modifier.pointerInput(Unit) {
                                // A drag in any direction hides the countdown as soon as the first
                                // movement is reported.
                                detectDragGestures { _, dragAmount ->
                                    visibleCountDownState = false
                                }
                            },
                            item = it
                        )
                    }
                }

                // The check also passes for null. If the state later becomes CountDown, this
                // effect leaves composition and is cancelled before its five seconds end, and a
                // switch back starts a fresh wait. For example, if the panel appears at 2 s with a
                // non-CountDown state, the countdown hides at about 7 s.
                if (marketCountDownState !is MarketCountDownState.CountDown) {
                    LaunchedEffect(Unit) {
                        delay(5000L)
                        // Only this effect and a drag change the flag, and both only clear it, so
                        // once the countdown has hidden it
                        // stays hidden until this composable leaves composition and its remembered
                        // state resets.
                        visibleCountDownState = false
                    }
                }

                MarketFloatButtonContent(
                    remainingValue = remainingValue,
                    patrimony = patrimony,
                    playerCount = playerCount,
                    isPro = isPro,
                    onBeProOrAccessMasterCatClick = {
                        onBeProOrAccessMasterCatClick(
                            if (isPro) {
                                // The type follows isPro in the same way as the inner button's
                                // label: true gives Pro and false gives Free.
                                MasterCatButtonType.Pro
                            } else {
                                MasterCatButtonType.Free
                            }
                        )
                    }
                )
            }
        }
    }
}

/**
 * Lays out the price and player info at the start and the pro button at the end of one full-width
 * pill.
 */
@Composable
fun MarketFloatButtonContent(
    modifier: Modifier = Modifier,
    remainingValue: String,
    patrimony: String?,
    playerCount: Int?,
    isPro: Boolean,
    onBeProOrAccessMasterCatClick: () -> Unit
) {
    // Modifier order matters here. Clip comes before background, so the surface colour stays
    // inside the 80dp rounded shape. Padding comes last, so it insets the children inside the
    // coloured area. mergeDescendants groups the whole row, button included, into one
    // accessibility node.
    Row(
        modifier = modifier.clip(RoundedCornerShape(80.dp))
            .background(ElravexColors.surface)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PatrimonyAndPlayerCountInfo(
            playerCount = playerCount,
            lineUpPrice = remainingValue,
            patrimony = patrimony
        )
        BecomeProOrAccessMasterCatButton(
            isPro = isPro,
            onBeProOrAccessMasterCatClick = onBeProOrAccessMasterCatClick
        )
    }
}

/**
 * Shows the lineup price over the patrimony on one line and the player count on the line below,
 * each with its own spoken description.
 */
@Composable
fun PatrimonyAndPlayerCountInfo(
    modifier: Modifier = Modifier,
    playerCount: Int?,
    lineUpPrice: String,
    patrimony: String?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ElravexImage(
                resourceId = R.drawable.ic_c,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 2.dp)
            )

            Text(
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // Gives screen readers a labelled phrase, for example "Preço do time 58.72",
                    // in place of the bare number shown on screen.
                    contentDescription = "Preço do time $lineUpPrice"
                },
                text = lineUpPrice,
                color = ElravexColors.highlight,
                style = ElravexTypography.bodyBold
            )

            Text(
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // The visible text adds a " / " prefix, so "100.00" appears as " / 100.00"
                    // after the price, while the description reads it as a total.
                    contentDescription = "total de $patrimony cartoletas."
                },
                text = " / $patrimony",
                color = ElravexColors.textLight,
                style = ElravexTypography.bodyBold
            )
        }
        // The squad total is the literal 12 in both the text and the description; with playerCount
        // = 3 the line reads "3/12 jogadores.".
        Text(
            modifier = Modifier.semantics(mergeDescendants = false) {
                contentDescription = "$playerCount de 12 jogadores."
            },
            text = "$playerCount/12 jogadores.",
            color = ElravexColors.secondary,
            style = ElravexTypography.caption
        )
    }
}


/**
 * Renders only the summary row with price 58.72, patrimony 100.00 and 3 players, so the entry
 * delay and the countdown are not shown.
 */
@Preview
@Composable
fun MarketFloatButtonPreview(isPro: Boolean) {
    MarketFloatButtonContent(
        remainingValue = "58.72",
        patrimony = "100.00",
        playerCount = 3,
        isPro = isPro,
        onBeProOrAccessMasterCatClick = {}
    )
}
