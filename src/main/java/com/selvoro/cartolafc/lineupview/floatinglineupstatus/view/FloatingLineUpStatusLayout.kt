/*
 * Renders a pill-shaped floating status bar for a lineup and picks one of several row layouts from
 * the runtime subtype of the DependencyContainer it is given. FloatingLineUpStatusLayout builds
 * one shared modifier for the bar's size, shape, background and inner padding, then passes it to
 * whichever child layout matches, so each matched state fills the same 72dp capsule. User actions
 * travel upward only through callbacks: each child receives just the lambdas it wires to its
 * buttons, and the dispatcher adapts the two skip actions by binding the current item's skip flag.
 * The children keep no state of their own, so recomposing with a different item simply swaps the
 * layout shown.
 */
package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.NewButton
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum

/**
 * Entry point for the bar. Every callback defaults to a no-op, so a caller can pass only the ones
 * its screen handles. The default item is DependencyContainer.Saved(false), which renders the
 * saved layout with the non-pro button text and action.
 */
@Composable
fun FloatingLineUpStatusLayout(
    item: DependencyContainer = DependencyContainer.Saved(false),
    outerModifier: Modifier = Modifier,
    showShare: Boolean = true,
    onClickAutomatedLineUp: () -> Unit = {},
    onClickSellAll: () -> Unit = {},
    onClickShare: () -> Unit = {},
    onClickProMasterCatAssistant: () -> Unit = {},
    onClickFreeMasterCatAssistant: () -> Unit = {},
    onClickSaveLineUp: () -> Unit = {},
    onClickKnowMoreLuxurySubstitute: () -> Unit = {},
    onClickSkipSubstitutes: (Boolean) -> Unit = {},
    onClickSkipLuxurySubstitute: (Boolean) -> Unit = {},
    onClickKnowMoreSubstitutes: () -> Unit = {},
) {
    // The outer Box takes the caller's modifier for placement, and the inner capsule modifier is
    // kept separate so those two concerns never mix.
    Box(
        modifier = outerModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The order of these modifiers matters. The clip comes before the background, so the
        // background is painted as a circle-ended capsule. The padding comes last, so it insets
        // the children inside the painted area. With a 72dp height and 12dp padding top and
        // bottom, children get 72 - 2*12 = 48dp, and that is the height the children's
        // fillMaxHeight buttons stretch to.
        val modifier =
            Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(CircleShape)
                .background(ElravexColors.background)
                .padding(12.dp)
        // Dispatches on the item's runtime type, and any subtype not listed renders nothing inside
        // the Box. The Skip branches read item.skip at composition time and wrap it in a
        // no-argument lambda, because the child layouts expose zero-argument skip callbacks.
        // CountDownParams forwards partial, total and color unchanged, and SelectingAthletes
        // forwards current and total as strings.
        when (item) {
            is DependencyContainer.CountDownStyle ->
                FirstTimeLayout(
                    modifier,
                    onClickAutomatedLineUp = onClickAutomatedLineUp,
                )

            is DependencyContainer.InvalidSubstitutes ->
                InvalidSubstitutesLayout(
                    modifier = modifier,
                    onClickSellAll = onClickSellAll,
                )

            is DependencyContainer.CountDownTheme ->
                LineUpReadyLayout(
                    modifier,
                    onClickAutomatedLineUp = onClickAutomatedLineUp,
                    onClickSellAll = onClickSellAll,
                    onClickSaveLineUp = {
                        onClickSaveLineUp()
                    },
                )

            is DependencyContainer.CountDownSpacing ->
                LineUpReadyNotConfirmedLayout(
                    modifier,
                    onClickAutomatedLineUp = onClickAutomatedLineUp,
                    onClickSellAll = onClickSellAll,
                    onClickSaveLineUp = {
                        onClickSaveLineUp()
                    },
                )

            is DependencyContainer.Saved ->
                LineUpSavedLayout(
                    modifier = modifier,
                    isPro = item.isPro,
                    onClickSellAll = onClickSellAll,
                    onClickShare = onClickShare,
                    showShare = showShare,
                    onClickFreeMasterCatAssistant = onClickFreeMasterCatAssistant,
                    onClickProMasterCatAssistant = onClickProMasterCatAssistant,
                )

            is DependencyContainer.MissingCaptain ->
                MissingCaptainLayout(
                    modifier,
                    onClickAutomatedLineUp = onClickAutomatedLineUp,
                    onClickSellAll = onClickSellAll,
                )

            is DependencyContainer.SelectingAthletes ->
                SelectingAthletesLayout(
                    modifier,
                    current = item.current,
                    total = item.total,
                    onClickAutomatedLineUp = onClickAutomatedLineUp,
                    onClickSellAll = onClickSellAll,
                )

            is DependencyContainer.SkipSubstitutes ->
                MissingSubstitutesLayout(
                    modifier,
                    onClickKnowMoreSubstitutes = onClickKnowMoreSubstitutes,
                    onClickSkipSubstitutes = {
                        onClickSkipSubstitutes(item.skip)
                    },
                )

            is DependencyContainer.SkipLuxurySubstitute ->
                MissingLuxurySubstituteLayout(
                    modifier,
                    onClickKnowMoreLuxurySubstitute = onClickKnowMoreLuxurySubstitute,
                    onClickSkipLuxurySubstitute = {
                        onClickSkipLuxurySubstitute(item.skip)
                    },
                )

            is DependencyContainer.CountDownParams ->
                LineUpPartialsLayout(
                    modifier,
                    onClickShare = onClickShare,
                    partial = item.partial,
                    total = item.total,
                    color = item.color,
                )

            else -> Unit
        }
    }
}

/**
 * Row with a title on the left and a NewButton on the right that triggers onClickAutomatedLineUp.
 */
@Composable
fun FirstTimeLayout(
    modifier: Modifier = Modifier,
    onClickAutomatedLineUp: () -> Unit,
) {
    // The same Row settings recur in every child layout: 4dp gaps between items and vertical
    // centring inside the 48dp content height.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take all the width the button leaves over, so the button keeps
        // its natural width and the text is the part that shrinks on narrow screens.
        Text(
            text = "ESCALE O SEU TIME",
            modifier =
            Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = ElravexColors.textPrimary,
            style = ElravexTypography.title,
        )
        // fillMaxHeight stretches the button to the full content height of the capsule, and the
        // clip rounds it to match the bar's shape. The loading state is fixed off here, so this
        // button never shows a spinner.
        NewButton(
            text = "AUTOESCALAR",
            onClick = onClickAutomatedLineUp,
            modifier =
            Modifier
                .clip(CircleShape)
                .fillMaxHeight(),
            colorEnum = NewButtonColorEnum.DARK_GRAY,
            iconRes = R.drawable.ic_iconetime3,
            isLoading = false,
        )
    }
}

/**
 * Two-line message on the left, made of an icon plus a title and then a caption under it, with a
 * single round button on the right wired to onClickSellAll.
 */
@Composable
fun InvalidSubstitutesLayout(
    modifier: Modifier = Modifier,
    onClickSellAll: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted Column takes the width left over after the trailing IconButton. The 8dp
        // start padding lines its text up with the other layouts' titles.
        Column(
            modifier =
            Modifier
                .weight(1f)
                .padding(start = 8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, since its contentDescription is null, and it is sized to
                // 18dp so it sits alongside the title text.
                Icon(
                    painter = painterResource(R.drawable.ic_shield_red),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color(0xFFE2D33A),
                )

                Text(
                    text = "RESERVA IRREGULAR",
                    color = ElravexColors.textPrimary,
                    style = ElravexTypography.title,
                )
            }

            // This caption sits below the icon-and-title row.
            Text(
                text = "PREÇO DEVE SER MENOR QUE O DO TITULAR",
                modifier = Modifier.weight(1f),
                color = ElravexColors.textSecondary,
                style = ElravexTypography.caption,
            )
        }

        // Each round button here and in the sibling layouts is clipped to a circle before its
        // background is drawn, so the surface colour shows as a disc behind the icon.
        IconButton(
            onClick = onClickSellAll,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }
    }
}

/**
 * Shows the partial score on one line and a count of scored athletes beneath it, with a share
 * button on the right. partial defaults to "0.0", but the dispatcher always supplies item.partial.
 */
@Composable
fun LineUpPartialsLayout(
    modifier: Modifier,
    onClickShare: () -> Unit,
    partial: String = "0.0",
    total: String,
    color: Color,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Column fills the full 48dp content height. Its two weighted children then split that
        // height equally, 24dp each for the score row and for the count line.
        Column(
            modifier =
            Modifier
                .padding(start = 8.dp)
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            // The weight here applies to the Column's vertical axis, not the Row's, which is what
            // gives this row half of the Column's height.
            Row(
                modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "PONTUAÇÃO PARCIAL: ",
                    modifier =
                    Modifier
                        .fillMaxHeight(),
                    color = ElravexColors.textPrimary,
                    style = ElravexTypography.title,
                )

                // Only the score value uses the caller-supplied colour, while the label before it
                // keeps textPrimary. The 2dp start padding adds to the trailing space already
                // inside the label string.
                Text(
                    text = partial,
                    modifier =
                    Modifier
                        .padding(start = 2.dp)
                        .fillMaxHeight(),
                    color = color,
                    style = ElravexTypography.title,
                )
            }

            // The explicit 10.sp takes precedence over the caption style's font size.
            // wrapContentSize centres the text inside its weighted half. For example, total "8"
            // renders as "8 ATLETAS PONTUADOS".
            Text(
                text = "$total ATLETAS PONTUADOS",
                modifier =
                Modifier
                    .weight(1f)
                    .wrapContentSize(),
                color = ElravexColors.textSecondary,
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                style = ElravexTypography.caption,
            )
        }

        // The share button here uses the accent background, while the round buttons in the other
        // layouts use surface.
        IconButton(
            onClick = onClickShare,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.accent),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }
    }
}

/**
 * Two round icon buttons on the left, for sell-all and automated lineup in that order, followed by
 * a wide green confirm button. This composable is also the whole body of
 * LineUpReadyNotConfirmedLayout.
 */
@Composable
fun LineUpReadyLayout(
    modifier: Modifier = Modifier,
    onClickAutomatedLineUp: () -> Unit,
    onClickSellAll: () -> Unit,
    onClickSaveLineUp: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This button is wired to onClickSellAll and drawn first in the row.
        IconButton(
            onClick = onClickSellAll,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),

        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }

        // This button is wired to onClickAutomatedLineUp and drawn second, right after the
        // sell-all button.
        IconButton(
            onClick = onClickAutomatedLineUp,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),

        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }

        // weight(1f) makes the confirm button take every bit of width the two round buttons leave
        // over, and fillMaxHeight matches the capsule's 48dp content height.
        NewButton(
            text = "CONFIRMAR ESCALAÇÃO",
            onClick = onClickSaveLineUp,
            modifier =
            Modifier
                .clip(CircleShape)
                .fillMaxHeight()
                .weight(1f),
            colorEnum = NewButtonColorEnum.GREEN,
            iconRes = R.drawable.ic_green_shield,
        )
    }
}

/**
 * Delegates every argument straight to LineUpReadyLayout, so this state and the ready state render
 * identically. To change only one of them, this body has to stop delegating.
 */
@Composable
fun LineUpReadyNotConfirmedLayout(
    modifier: Modifier = Modifier,
    onClickAutomatedLineUp: () -> Unit,
    onClickSellAll: () -> Unit,
    onClickSaveLineUp: () -> Unit,
) {
    LineUpReadyLayout(
        modifier = modifier,
        onClickAutomatedLineUp = onClickAutomatedLineUp,
        onClickSellAll = onClickSellAll,
        onClickSaveLineUp = onClickSaveLineUp,
    )
}

/**
 * isPro is nullable, and the dispatcher passes item.isPro directly into it. The showShare flag is
 * forwarded from the top-level composable, which defaults it to true.
 */
@Composable
fun LineUpSavedLayout(
    modifier: Modifier = Modifier,
    onClickSellAll: () -> Unit,
    onClickShare: () -> Unit,
    onClickFreeMasterCatAssistant: () -> Unit,
    onClickProMasterCatAssistant: () -> Unit,
    isPro: Boolean? = true,
    showShare: Boolean,
) {
    // Only an explicit false counts as a non-pro user
    val validIsPro = isPro ?: true
    // The layout is a sell-all button, then an optional share button, then a wide orange button
    // whose label and callback both depend on validIsPro.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The sell-all button is always shown in this layout, whatever the value of showShare.
        IconButton(
            onClick = onClickSellAll,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }

        // When showShare is false the share button is left out of the composition altogether. The
        // weighted NewButton then widens to fill the freed space.
        if (showShare) {
            IconButton(
                onClick = onClickShare,
                modifier =
                Modifier
                    .clip(CircleShape)
                    .background(ElravexColors.surface),

            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_shield_red),
                    contentDescription = null,
                )
            }
        }

        // The text and the onClick are chosen from the same flag, so the label shown always
        // matches the callback fired. Pro users call onClickProMasterCatAssistant. Free users see
        // the upsell text and call onClickFreeMasterCatAssistant.
        NewButton(
            text = if (validIsPro) "AVALIE SEU TIME" else "SEJA PRO E AVALIE SEU TIME",
            onClick = if (validIsPro) onClickProMasterCatAssistant else onClickFreeMasterCatAssistant,
            modifier =
            Modifier
                .clip(CircleShape)
                .fillMaxHeight()
                .weight(1f),
            colorEnum = NewButtonColorEnum.ORANGE,
        )
    }
}

/**
 * Shows a title prompt with two round buttons after it, wired to sell-all and then automated
 * lineup, the reverse of the title-last order used in the ready layouts.
 */
@Composable
fun MissingCaptainLayout(
    modifier: Modifier = Modifier,
    onClickAutomatedLineUp: () -> Unit,
    onClickSellAll: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted title pushes both buttons to the trailing edge of the capsule.
        Text(
            text = "DEFINA O CAPITÃO",
            modifier =
            Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = ElravexColors.textPrimary,
            style = ElravexTypography.title,
        )

        // This is the first trailing button, and it is wired to onClickSellAll.
        IconButton(
            onClick = onClickSellAll,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }

        // This is the second trailing button, and it is wired to onClickAutomatedLineUp.
        IconButton(
            onClick = onClickAutomatedLineUp,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }
    }
}

/**
 * Title prompt, then a know-more round button, then a text-only skip pill. The skip lambda takes
 * no arguments because the dispatcher has already bound item.skip into it.
 */
@Composable
fun MissingLuxurySubstituteLayout(
    modifier: Modifier = Modifier,
    onClickKnowMoreLuxurySubstitute: () -> Unit,
    onClickSkipLuxurySubstitute: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "DEFINA O RESERVA DE LUXO",
            modifier =
            Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = ElravexColors.textPrimary,
            style = ElravexTypography.title,
        )

        IconButton(
            onClick = onClickKnowMoreLuxurySubstitute,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }

        // This pill is a clickable Box rather than a button. The clip comes before both background
        // and clickable, so the fill and the press ripple both stay inside the capsule shape. The
        // padding comes after clickable, so the 24dp side margins are part of the touch target.
        Box(
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface)
                .clickable {
                    // Invokes the pre-bound skip callback, which reaches
                    // onClickSkipLuxurySubstitute(item.skip) in the dispatcher.
                    onClickSkipLuxurySubstitute()
                }
                .padding(horizontal = 24.dp)
                .fillMaxHeight(),

        ) {
            // align(Alignment.Center) is a BoxScope modifier, and it centres the label inside the
            // pill's full height.
            Text(
                text = "PULAR",
                modifier = Modifier.align(Alignment.Center),
                color = ElravexColors.textPrimary,
                style = ElravexTypography.title,
            )
        }
    }
}

/**
 * Has the same structure as MissingLuxurySubstituteLayout, but with a different title and with the
 * substitute callbacks in place of the luxury ones.
 */
@Composable
fun MissingSubstitutesLayout(
    modifier: Modifier = Modifier,
    onClickKnowMoreSubstitutes: () -> Unit,
    onClickSkipSubstitutes: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "ESCALE OS SEUS RESERVAS",
            modifier =
            Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = ElravexColors.textPrimary,
            style = ElravexTypography.title,
        )

        IconButton(
            onClick = onClickKnowMoreSubstitutes,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }

        // The modifier order matches the luxury layout: clip, background and clickable come before
        // the padding, so the ripple is clipped and the side padding counts toward the tap area.
        Box(
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface)
                .clickable {
                    // Reaches onClickSkipSubstitutes(item.skip) through the lambda built by the
                    // dispatcher.
                    onClickSkipSubstitutes()
                }
                .padding(horizontal = 24.dp)
                .fillMaxHeight(),

        ) {
            Text(
                text = "PULAR",
                modifier = Modifier.align(Alignment.Center),
                color = ElravexColors.textPrimary,
                style = ElravexTypography.title,
            )
        }
    }
}

/**
 * current and total arrive as already formatted strings. They are put into the text without any
 * parsing or range checks, so any value the caller sends is shown as is.
 */
@Composable
fun SelectingAthletesLayout(
    modifier: Modifier = Modifier,
    current: String,
    total: String,
    onClickAutomatedLineUp: () -> Unit,
    onClickSellAll: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Builds a single annotated string so the two parts can carry different colours inside one
        // Text.
        Text(
            text = buildAnnotatedString {
                // Only the current count gets the highlight colour. The remainder of the text
                // falls back to the Text's textPrimary colour.
                withStyle(
                    style =
                    SpanStyle(
                        color = ElravexColors.highlight,
                    ),
                ) {
                    append(current)
                }
                // For example, current "7" and total "12" render as "7 / 12 JOGADORES", with only
                // "7" highlighted.
                append(" / $total JOGADORES")
            },
            modifier =
            Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = ElravexColors.textPrimary,
            style = ElravexTypography.title,
        )

        // This is the first trailing button, and it is wired to onClickSellAll.
        IconButton(
            onClick = onClickSellAll,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }

        // This is the second trailing button, and it is wired to onClickAutomatedLineUp.
        IconButton(
            onClick = onClickAutomatedLineUp,
            modifier =
            Modifier
                .clip(CircleShape)
                .background(ElravexColors.surface),
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_red),
                contentDescription = null,
            )
        }
    }
}
