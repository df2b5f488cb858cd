/*
 * Shows a knockout-league-ended dialog filled from a view model's title, descriptions, image, slug
 * and eliminated flag. When it first enters composition it reports an impression with the
 * eliminated flag. The close icon, the "create new league" button and the "search league" button
 * each call their own callback with the slug, and the create button also passes the flag. Each
 * control then hides the dialog by flipping remembered local state. A preview renders the dialog
 * with every default inside the app theme.
 */
package com.selvoro.cartolafc.ui.theme.dialog.knockout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every parameter has a default, so the dialog can be composed with no arguments. The default view
 * model supplies sample Portuguese texts, a drawable and isEliminated = true, and every default
 * callback does nothing.
 */
@Composable
fun KnockoutEndDranoRaLayout(
    viewModel: KnockoutEndedDialogViewModel = KnockoutEndedDialogViewModel(
        title = "A LIGA X ACABOU",
        titleDescription = "Você ainda possui 1 liga disponível",
        slug = "slug",
        isEliminated = true,
        imageSrc = com.selvoro.cartolafc.ui.R.drawable.confirmacao_de_liga_de_mata_mata,
        description = "Crie uma nova liga e continue jogando com seus amigos."
    ),
    onDismissRequest: () -> Unit = {},
    onClickCreateNewLeagueButton: (String, Boolean) -> Unit = { _, _ -> },
    onClickSearchLeaguesButton: (String) -> Unit = {},
    onImpression: (Boolean) -> Unit = { _ -> },
    onClickClose: (String) -> Unit = {},
) {
    // Visibility lives only here, starts true and survives recompositions. Once a control sets it
    // to false the whole dialog leaves composition, and nothing in this function sets it back to
    // true, even if a new view model is passed in.
    val openDialog = remember { mutableStateOf(true) }

    // Keyed on Unit, so the impression fires once per entry into composition, not on every
    // recomposition. It reads isEliminated at that moment, so a later change to the view model
    // sends no new impression.
    LaunchedEffect(Unit) {
        onImpression(viewModel.isEliminated)
    }

    // While the state is false nothing is emitted, so the surrounding layout sees no dialog at
    // all.
    if (openDialog.value) {
        // Back press and outside taps are both turned off, so those two paths never call
        // onDismissRequest. In practice the dialog closes only through the three controls below.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            Surface(
                modifier = Modifier,
                shape = MaterialTheme.shapes.medium,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The Box stacks the close button over the image. The button sits at the top
                    // end, while the image is centred and pushed down 32dp so the two don't
                    // overlap.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        // The callback runs before the state flips, so the caller is told about
                        // the close while the dialog is still composed. The dialog disappears on
                        // the next recomposition.
                        IconButton(
                            onClick = {
                                onClickClose(viewModel.slug)
                                openDialog.value = false
                            },
                            modifier = Modifier.align(Alignment.TopEnd)
                        ) {
                            Icon(
                                painter = painterResource(id = com.selvoro.cartolafc.ui.R.drawable.close_modal),
                                tint = MaterialTheme.colors.onPrimary,
                                contentDescription = ""
                            )
                        }
                        // Size is fixed at 144 by 115dp whatever image the view model names, so
                        // the artwork is drawn into that box.
                        ElravexImage(
                            resourceId = viewModel.imageSrc,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 32.dp)
                                .align(Alignment.Center)
                                .width(144.dp)
                                .height(115.dp)
                        )
                    }
                    // The title and the description below share 24dp side insets, so both wrap
                    // within the same centred column.
                    Text(
                        text = viewModel.title,
                        modifier = Modifier
                            .padding(
                                start = 24.dp,
                                top = 24.dp,
                                end = 24.dp
                            ),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        style = TextStyles.PrimaryStyle
                    )
                    Text(
                        text = viewModel.description,
                        modifier = Modifier.padding(
                            start = 24.dp,
                            top = 8.dp,
                            end = 24.dp
                        ),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp,
                        style = TextStyles.TitleStyle
                    )
                    // This inner card is tinted with orange at 10% alpha and outlined in the
                    // theme's primary colour. Its 16dp side insets make it slightly wider than the
                    // 24dp-inset texts above it.
                    Surface(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        ),
                        color = Colors.Orange.copy(0.10f),
                        border = BorderStroke(
                            1.dp,
                            MaterialTheme.colors.primary
                        ),
                    ) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    top = 12.dp,
                                    end = 16.dp,
                                    bottom = 12.dp
                                ), horizontalAlignment = Alignment.Start
                        ) {
                            // The league-type label is a fixed string, and only the line under it
                            // comes from the view model. The column's start alignment places both
                            // lines at the left edge of the card.
                            Text(
                                text = "LIGA MATA MATA",
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,
                                style = TextStyles.PrimaryStyle
                            )
                            Text(
                                text = viewModel.titleDescription,
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 14.sp,
                                style = TextStyles.TitleStyle
                            )
                        }
                    }
                    // This is the only control that forwards the eliminated flag along with the
                    // slug. The caller can therefore tell an eliminated user from one whose league
                    // simply finished.
                    ElravexButton(
                        text = "CRIAR NOVA LIGA",
                        onClick = {
                            onClickCreateNewLeagueButton(viewModel.slug, viewModel.isEliminated)
                            openDialog.value = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 16.dp
                            ),
                        colors = ButtonColorEnum.GREEN
                    )
                    // There is no top padding here because the create button's 16dp bottom padding
                    // already supplies the gap. The 32dp bottom padding closes off the dialog.
                    ElravexButton(
                        text = "BUSCAR LIGA",
                        onClick = {
                            onClickSearchLeaguesButton(viewModel.slug)
                            openDialog.value = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 32.dp
                            ),
                        colors = ButtonColorEnum.WHITE
                    )
                }
            }
        }
    }
}

/**
 * The preview wraps the layout in ElravexTheme so the MaterialTheme colours and shapes used above
 * resolve, and it uses all the default arguments.
 */
@Preview
@Composable
fun KnockoutEndDranoRaPreview() {
    ElravexTheme {
        // Because the default callbacks do nothing, tapping any control in an interactive preview
        // only hides the dialog.
        KnockoutEndDranoRaLayout()
    }
}
