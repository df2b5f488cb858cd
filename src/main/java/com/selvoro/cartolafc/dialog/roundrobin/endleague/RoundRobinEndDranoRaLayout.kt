/*
 * Shows a modal dialog telling the user that a named league has ended, with the league name and a
 * league count read from the view model. It offers close, create and search actions, and each one
 * is handed back to the caller as a lambda. The impression callback fires once when the dialog
 * enters composition. The dialog ignores back presses and outside taps, so only the caller can
 * remove it, by reacting to the close or button callbacks.
 */
package com.selvoro.cartolafc.dialog.roundrobin.endleague

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every parameter has a default, so the function can be called with no arguments, as the preview
 * does. The viewModel default is a Kotlin default expression, so a new instance is built on every
 * call that leaves it out, recompositions included.
 */
@Composable
fun RoundRobinEndDranoRaLayout(
    viewModel: RoundRobinEndLeagueViewModel = RoundRobinEndLeagueViewModel(
        leagueQuantity = 1,
        leagueName = "Chicago Bux",
    ),
    onDismissRequest: () -> Unit = {},
    onClickCreateNewLeagueButton: () -> Unit = {},
    onClickSearchLeaguesButton: () -> Unit = {},
    onImpression: () -> Unit = {},
    onClickClose: () -> Unit = {},
) {
    // The Unit key never changes, so onImpression runs once per entry into composition, not on
    // each recomposition. It runs again only if the dialog leaves composition and comes back.
    LaunchedEffect(Unit) {
        onImpression()
    }
    // With both dismiss flags false, neither a back press nor a tap outside calls
    // onDismissRequest. Closing depends on the caller acting on onClickClose or on the two button
    // callbacks.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // The Surface gives the dialog content its theme-medium shape and background, since Dialog
        // itself draws no container.
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The close button and the logo share one Box. The button sits at the top end, and
                // the logo's 32dp top padding moves it down from the top edge while it stays
                // horizontally centered.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The close icon takes its accessibility label from a string resource. Tapping
                    // it only calls onClickClose.
                    IconButton(
                        modifier = Modifier.align(Alignment.TopEnd),
                        onClick = onClickClose,
                        content = {
                            ElravexImage(
                                resourceId = R.drawable.nav_close,
                                contentDescription = stringResource(id = R.string.elravex_accessibility_nav_close),
                            )
                        },
                    )
                    // The logo is drawn at a fixed 144 by 115 dp, whatever the dialog width.
                    ElravexImage(
                        resourceId = R.drawable.logo_betano,
                        contentDescription = "BETANO",
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .align(Alignment.Center)
                            .size(width = 144.dp, height = 115.dp),
                    )
                }
                // The explicit fontSize, lineHeight and color on Text take precedence over the
                // matching values in TextStyles.PrimaryStyle. The style supplies only what is not
                // set here.
                Text(
                    text = "A LIGA ${viewModel.leagueName} ACABOU",
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp,
                    ),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                    style = TextStyles.PrimaryStyle,
                )
                // The top padding is 8dp rather than 24dp, so this line sits close to the title
                // above it.
                Text(
                    text = "Crie uma nova liga e continue jogando com seus amigos.",
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = 8.dp,
                        end = 24.dp,
                    ),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                    style = TextStyles.TitleStyle,
                )
                // The card background is Colors.Orange at 10% alpha, with a 1dp primary-color
                // border. Zero elevation means no shadow is drawn.
                Card(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                    ),
                    backgroundColor = Colors.Orange.copy(alpha = .1f),
                    border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                    elevation = 0.dp,
                ) {
                    // The Column keeps its default start alignment, so each Text is placed at the
                    // left. TextAlign.Center only centers lines inside each Text's own wrapped
                    // width.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 16.dp,
                                bottom = 12.dp,
                            ),
                    ) {
                        Text(
                            text = "LIGA PONTOS CORRIDOS",
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp,
                            style = TextStyles.PrimaryStyle,
                        )
                        // The count is inserted straight from viewModel.leagueQuantity, with no
                        // formatting.
                        Text(
                            text = "Você possui ${viewModel.leagueQuantity} ligas disponíveis",
                            modifier = Modifier,
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp,
                            style = TextStyles.TitleStyle,
                        )
                    }
                }
                // The primary action uses 16dp padding on every side. That padding also sets the
                // gap above the next button.
                ElravexButton(
                    text = "CRIAR NOVA LIGA",
                    onClick = onClickCreateNewLeagueButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 16.dp,
                        ),
                    colors = ButtonColorEnum.GREEN,
                )
                // The top padding is 0dp because the button above already adds 16dp below itself.
                // The 32dp bottom padding ends the dialog.
                ElravexButton(
                    text = "BUSCAR LIGA",
                    onClick = onClickSearchLeaguesButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 32.dp,
                        ),
                    colors = ButtonColorEnum.WHITE,
                )
            }
        }
    }
}

/**
 * The preview relies on every default, so it shows the sample league data with no-op callbacks.
 * ElravexTheme wraps it so the theme lookups inside have values to read.
 */
@Preview
@Composable
private fun RoundRobinEndDranoRaLayoutPreview() {
    ElravexTheme {
        RoundRobinEndDranoRaLayout()
    }
}
