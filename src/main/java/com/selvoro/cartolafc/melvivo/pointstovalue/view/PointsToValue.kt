/*
 * Draws a card that lists, for each cartoleta amount, the approximate score needed to gain value,
 * with a PRO gate and an expandable table. PointsToValue reads a title, four options and
 * isProContent from its view model. It renders the header, column titles and rows through
 * PointsToValueItem, and forwards taps to the optional PointsToValueView listener. Its only local
 * state is the expanded flag and the arrow angle, both remembered in composition. When
 * isProContent is true all four rows and an upsell block show; otherwise the last two rows stay
 * hidden until the toggle row is tapped.
 */
package com.selvoro.cartolafc.melvivo.pointstovalue.view

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.melvivo.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * When no argument is passed, a fixed sample view model is built on each call, and the preview
 * relies on this. The listener may be null; every callback uses ?., so a tap then does nothing.
 */
@Composable
@Suppress("LongMethod")
fun PointsToValue(
    pointsToValueViewModel: PointsToValueTableViewModel = PointsToValueTableViewModel(
        "RODADA 12",
        PointsToValueOption.ZeroCartoletas("0.0", R.color.scored_athlete_no_score, false),
        PointsToValueOption.OneCartoleta("-1.0", R.color.scored_athlete_negative_score, false),
        PointsToValueOption.TwoCartoletas("1.0", R.color.scored_athlete_positive_score, false),
        PointsToValueOption.ThreeCartoletas("---", R.color.scored_athlete_no_score, true),
        true
    ),
    listener: PointsToValueView? = null
) {
    val colors = MaterialTheme.colors

    // Shared full-width base: each .padding chained on it returns a new Modifier, so padding added
    // for one child never carries over to another.
    val modifier = Modifier.fillMaxWidth()
    Column(
        modifier = modifier
    ) {
        Text(
            text = "NOVIDADE PRO",
            modifier = Modifier
                .background(colors.primary, RectangleShape)
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = MaterialTheme.colors.onPrimary,
            fontSize = 10.sp,
            style = TextStyles.LabelStyle
        )

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                text = "MÍNIMOS PARA VALORIZAR",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = 14.dp),
                color = colors.onBackground,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.LabelStyle
            )

            // The help icon appears only for non-PRO content, the opposite case from the upsell
            // block below, and a tap on it calls showContent.
            if (!pointsToValueViewModel.isProContent) {
                IconButton(onClick = { listener?.showContent() }) {
                    Image(
                        painter = painterResource(id = R.drawable.gato_mestre_help_icon),
                        contentDescription = ""
                    )
                }
            }
        }

        // Surface card that holds the table; its 24dp horizontal padding insets every row and
        // divider drawn inside it.
        Column(
            modifier = modifier
                .background(colors.surface, RectangleShape)
                .padding(horizontal = 24.dp)
        ) {
            Text(
                text = pointsToValueViewModel.title,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally),
                color = colors.onBackground,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                style = TextStyles.LabelStyle
            )

            Row(
                modifier = modifier.padding(top = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "Oferecido por Gato Mestre",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 4.dp),
                    color = colors.onSurface,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                Icon(
                    painter = painterResource(id = R.drawable.grafo_dark),
                    contentDescription = null
                )
            }

            Divider(modifier = modifier.padding(top = 8.dp), thickness = 1.dp)

            // Header row: weight(1f) makes the first label take all leftover width, which pushes
            // the second label to the right edge; PointsToValueItem uses the same weight, so its
            // values line up under these titles.
            Row(
                modifier = modifier.padding(start = 4.dp, top = 8.dp, end = 4.dp)
            ) {
                Text(
                    text = "CARTOLETAS",
                    modifier = Modifier.weight(1f),
                    fontSize = 12.sp,
                    style = TextStyles.LabelStyle
                )
                Text(
                    text = "PONTUAÇÃO APROX.",
                    fontSize = 12.sp,
                    style = TextStyles.LabelStyle
                )
            }

            Divider(modifier = modifier.padding(top = 8.dp), thickness = 1.dp)

            // The first two options always show; the third and fourth depend on the flags below.
            PointsToValueItem(pointsToValueViewModel.firstOption)
            PointsToValueItem(pointsToValueViewModel.secondOption)

            // Remembered so the flag survives recomposition; it resets to false if this part
            // leaves composition. When isPro is true, no code path changes it.
            var isExpanded = remember { mutableStateOf(false) }
            var isPro = pointsToValueViewModel.isProContent
            // Either flag reveals the last two rows, so PRO content shows them without any toggle.
            if (isExpanded.value || isPro) {
                PointsToValueItem(pointsToValueViewModel.thirdOption)
                PointsToValueItem(pointsToValueViewModel.fourthOption)
            }

            if (isPro) {
                Text(
                    text = "Conteúdo exclusivo para quem é PRO!",
                    modifier = modifier.padding(top = 20.dp),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.LabelStyle
                )

                Text(
                    text = "Descubra como os Mínimos P/ Val. podem te ajudar.",
                    modifier = modifier.padding(top = 4.dp),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                // SAIBA MAIS forwards to showLoading on the listener.
                ElravexButton(
                    text = "SAIBA MAIS",
                    onClick = { listener?.showLoading() },
                    modifier = modifier.padding(vertical = 20.dp)
                )
            } else {
                Row(
                    modifier = modifier
                        .padding(vertical = 20.dp)
                        .clickable {
                            // The flag is read before it is flipped, so showError is called only
                            // on the tap that goes from collapsed to expanded, and collapsing
                            // calls nothing. Swapping these two steps would invert that.
                            if (!isExpanded.value) {
                                listener?.showError()
                            }
                            isExpanded.value = !isExpanded.value
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        if (isExpanded.value) {
                            "REDUZIR TABELA"
                        } else {
                            "EXPANDIR TABELA"
                        },
                        color = colors.secondary,
                        fontSize = 12.sp,
                        style = TextStyles.LabelStyle
                    )

                    // Rotates the arrow while the table expands or collapses.
                    val currentRotationState = remember { mutableStateOf(0f) }
                    // Animatable keeps the current angle across recompositions; it starts from the
                    // mirrored state's value, which is 0f.
                    val rotation = remember {
                        Animatable(currentRotationState.value)
                    }
                    // Keyed on the flag: each toggle cancels any running animation and starts a
                    // new one from wherever the arrow is, so quick taps reverse smoothly. On first
                    // composition the target 0f equals the start, so nothing moves.
                    LaunchedEffect(isExpanded.value) {
                        // Each frame copies the animated value into currentRotationState, which
                        // the rotate modifier below reads, so each change triggers recomposition.
                        // -180f turns the down arrow to point up while expanded.
                        rotation.animateTo(if (isExpanded.value) -180f else 0f) {
                            currentRotationState.value = this.value
                        }
                    }

                    ElravexImage(
                        resourceId = R.drawable.sort_down_arrow,
                        contentDescription = null,
                        modifier = Modifier.rotate(currentRotationState.value)
                    )
                }
            }
        }
    }
}

/**
 * Draws one table row: the left text is weighted to fill the width, and the right side shows
 * either a lock or the coloured score, with a divider after the row. The Row and the Divider are
 * both emitted into the caller's Column, which stacks them.
 */
@Composable
fun PointsToValueItem(model: PointsToValueOption) {
    val colors = MaterialTheme.colors

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 8.dp, end = 4.dp)
    ) {
        Text(
            text = buildAnnotatedString {
                append("Para valorizar")
                withStyle(
                    SpanStyle(
                        color = colors.onBackground,
                        fontWeight = TextStyles.HeadlineMedium.fontWeight,
                        fontStyle = TextStyles.HeadlineMedium.fontStyle
                    )
                ) {
                    // The dollar sign is escaped so it is not read as a template; with key
                    // "1" the line reads "Para valorizar + C$ 1".
                    append(" + C\$ " + model.key)
                }
            },
            modifier = Modifier.weight(1f),
            color = colors.onSurface,
            fontSize = 12.sp,
            style = TextStyles.TitleStyle
        )

        // When showProLock is set, the score is replaced by the option's icon and a bare "pts"
        // label.
        if (model.showProLock) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                ElravexImage(
                    resourceId = model.iconResId,
                    contentDescription = "Cadeado indicando conteúdo apenas para cartoleiros pro",
                    modifier = Modifier
                        .size(18.dp)
                        .padding(end = 4.dp)
                )

                Text(text = "pts", fontSize = 12.sp, style = TextStyles.TitleStyle)
            }
        } else {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = model.colorResId),
                            fontWeight = TextStyles.HeadlineMedium.fontWeight,
                            fontStyle = TextStyles.HeadlineMedium.fontStyle
                        )
                    ) {
                        // Only this number takes the colorResId tint; the trailing " pts" keeps
                        // the row's onSurface colour.
                        append(model.pointsToValue.toString())
                    }
                    append(" pts")
                },
                fontSize = 12.sp,
                style = TextStyles.TitleStyle
            )
        }
    }

    // Each row ends with its own divider, so one divider also sits under the last row shown.
    Divider(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), thickness = 1.dp)
}

/**
 * Renders the default sample view model inside the app theme, so MaterialTheme.colors resolve to
 * that theme's palette.
 */
@Preview
@Composable
private fun PointsToValuePreview() {
    ElravexTheme {
        PointsToValue()
    }
}
