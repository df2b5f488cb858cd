/*
 * Renders one sponsored-league card from a BrasaVikItemViewModel: a header row with the league
 * image, name and action button, an always-visible description, and a toggle that expands or
 * collapses the hidden details. The card keeps its own expanded flag in remembered state and
 * reports to the caller only through callbacks: onClick fires from the button, which follows
 * buttonEnabled, while onShow and onHidden fire right after the flag flips. All three callbacks
 * default to no-ops. A sample item and a Preview show the card inside ElravexTheme.
 */
package com.selvoro.cartolafc.brasavik.onboarding.view.item

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.dropdown.HtmlText

/**
 * Renders BrasaVikItem with hard-coded sample data. Here the bullets are separated by "\n",
 * while the presenter joins them with "<br>".
 */
val brasaVikItemLambda: @Composable () -> Unit = {
    BrasaVikItem(
        BrasaVikItemViewModel(
            zaldavanUrl = "",
            name = "Liga premiada",
            buttonLabel = "PARTICIPAR",
            buttonEnabled = true,
            description = "Prêmios em todas as rodadas e o campeão da temporada leva um prêmio de R$ 50.000.",
            hiddenDescription = "• Todos podem participar;\n" +
                "• 1º ao 7º: mais de R$ • 10.000 em prêmios durante todas as rodadas;\n" +
                "• Campeão da temporada: super prêmio no valor de R$ 50.000.",
            brasaVikDialogViewModel = null
        )
    )
}

/**
 * item is read anew on each recomposition, but the expanded flag is held by remember at this call
 * site, so passing a different item to the same slot keeps the previous open or closed state.
 */
@Composable
fun BrasaVikItem(
    item: BrasaVikItemViewModel,
    onShow: (Int) -> Unit = {},
    onHidden: (Int) -> Unit = {},
    onClick: () -> Unit = {}
) {
    Card(
        Modifier
            .fillMaxWidth()
    ) {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image height is fixed at 47dp and its width wraps the content, so whatever
                // width remains in the row goes to the weighted name.
                ElravexImageFromUrl(
                    url = item.zaldavanUrl,
                    contentDescription = "Flâmula da liga",
                    modifier = Modifier
                        .height(47.dp)
                        .wrapContentWidth(),
                    placeholderResId = item.zaldavanPlaceholderResId
                )
                // weight(1f) gives the name whatever width the zaldavan and button leave, so a long
                // name is cut short instead of pushing the button out of the row.
                Text(
                    text = item.name,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    style = TextStyles.bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    softWrap = false,
                    lineHeight = 18.sp
                )
                // The button is disabled when buttonEnabled is false, which the presenter sets for
                // leagues already participated in; onClick is passed through unchanged.
                ElravexButton(
                    text = item.buttonLabel,
                    onClick = onClick,
                    colors = ButtonColorEnum.GREEN,
                    enabled = item.buttonEnabled,
                    textSize = 12.sp
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            )
            Text(
                text = item.description,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(16.dp),
                color = MaterialTheme.colors.secondary,
                fontSize = 14.sp,
                style = TextStyles.regular
            )

            // remember keeps the flag across recompositions but not after the card leaves the
            // composition, for example when it is scrolled out of a lazy list, so it comes back
            // collapsed.
            val expandedContentState = remember { mutableStateOf(false) }

            // The divider and the details text are composed only while the flag is true, animating
            // in on expand and out on collapse.
            AnimatedVisibility(visible = expandedContentState.value) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    thickness = 1.dp
                )

                HtmlText(
                    modifier = Modifier.padding(16.dp),
                    text = item.hiddenDescription
                )
            }

            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(bottom = 16.dp)
                    .clickable {
                        // Flipping first means the branch below reads the new state: a collapsed
                        // card tapped once goes from false to true and calls onShow, and a second
                        // tap goes back to false and calls onHidden.
                        expandedContentState.value = !expandedContentState.value

                        // Reports the league id (0 when absent) for the new visibility state
                        if (expandedContentState.value) {
                            onShow(item.brasaVikDialogViewModel?.leagueId ?: 0)
                        } else {
                            onHidden(item.brasaVikDialogViewModel?.leagueId ?: 0)
                        }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label reads the same flag, so it switches between OCULTAR DETALHES and
                // MOSTRAR DETALHES on the recomposition that follows each tap.
                Text(
                    text = if (expandedContentState.value) "OCULTAR DETALHES" else "MOSTRAR DETALHES",
                    color = MaterialTheme.colors.primary,
                    fontSize = 12.sp,
                    style = TextStyles.bold
                )
                // animateFloatAsState eases the chevron between 0 and 180 degrees over 200 ms; a
                // tap during the animation retargets it from the current angle rather than
                // jumping.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(
                            animateFloatAsState(
                                targetValue = if (expandedContentState.value) 180f else 0f,
                                animationSpec = tween(200)
                            ).value
                        ),
                    tint = MaterialTheme.colors.primary
                )
            }
        }
    }
}

/**
 * Shows the sample card inside ElravexTheme in the IDE preview pane.
 */
@Preview
@Composable
fun DefaultPreview() {
    ElravexTheme {
        brasaVikItemLambda()
    }
}
