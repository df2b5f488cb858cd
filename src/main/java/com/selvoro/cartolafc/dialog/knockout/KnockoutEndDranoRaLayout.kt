/*
 * Shows a one-time modal dialog about a finished knockout league, filled from a
 * MisaRioTabConfigurator, with a close icon, logo, texts, a highlighted card and two action
 * buttons. A local openDialog flag starts true and each of the three clickable controls first
 * calls its callback, then clears the flag so the dialog leaves composition. An impression
 * callback fires once when the composable first enters composition. The host receives
 * dialogLogoSlug from every click callback, and dialogDests from the create button and the
 * impression.
 */
package com.selvoro.cartolafc.dialog.knockout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * The default configurator is sample data used by the preview, so real callers should pass their
 * own. Every callback defaults to a no-op, so any event the caller does not wire up is silently
 * dropped.
 */
@Composable
fun KnockoutEndDranoRaLayout(
    viewModel: MisaRioTabConfigurator = MisaRioTabConfigurator(
        dialogTitle = "A LIGA X ACABOU",
        dialogDescription = "Você ainda possui 1 liga disponível",
        dialogDests = true,
        dialogLogoSlug = "slug",
        dialogLogoResId = R.drawable.texto_logo_mens,
        impressionInfo = "Crie uma nova liga e continue jogando com seus amigos."
    ),
    onDismissRequest: () -> Unit = {},
    onClickCreateNewLeagueButton: (String, Boolean) -> Unit = { _, _ -> },
    onClickSearchLeaguesButton: (String) -> Unit = {},
    onImpression: (Boolean) -> Unit = {},
    onClickClose: (String) -> Unit = {},
) {
    // State to manage the dialog's visibility
    val openDialog = remember { mutableStateOf(true) }

    // Keying on Unit runs the block once per entry into composition, not on recomposition, so the
    // impression is reported a single time even as openDialog changes.
    LaunchedEffect(key1 = Unit) {
        // The value is read when the effect starts; if a different configurator arrives later, its
        // dialogDests is not reported again.
        onImpression(viewModel.dialogDests)
    }

    // Only show the dialog if openDialog is true
    if (openDialog.value) {
        // Compose dialog
        Dialog(
            onDismissRequest = onDismissRequest,
            // Dialog properties
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // Back press and outside taps are disabled above, so the dialog only closes through
            // one of the three controls below, each of which sets openDialog to false.
            Surface(
                shape = MaterialTheme.shapes.medium
            ) {
                // Centering horizontally applies to the title, the info text, the card and the
                // buttons; the buttons fill the width, so for them it has no visible effect.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The Box overlays the close button on the logo: the button is pinned to the
                    // top-end corner while the logo is centered, and the logo's 32dp top padding
                    // pushes it down below the corner area.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // Close button in the top end corner
                        IconButton(
                            onClick = {
                                onClickClose(viewModel.dialogLogoSlug)
                                openDialog.value = false
                            },
                            modifier = Modifier.align(Alignment.TopEnd)
                        ) {
                            // A null contentDescription leaves the close button without a spoken
                            // label for accessibility services.
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null
                            )
                        }
                        // The fixed 144x115dp size keeps the logo the same size whatever drawable
                        // dialogLogoResId points to.
                        ElravexImage(
                            imageId = viewModel.dialogLogoResId,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 32.dp)
                                .align(Alignment.Center)
                                .width(144.dp)
                                .height(115.dp)
                        )
                    }

                    // The explicit fontSize and lineHeight take precedence over the values in
                    // ElravexTypography.headline. Only the rest of the style applies.
                    Text(
                        text = viewModel.dialogTitle,
                        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        style = ElravexTypography.headline
                    )

                    // As with the title, 12sp and 14sp replace the size and line height from
                    // ElravexTypography.body.
                    Text(
                        text = viewModel.impressionInfo,
                        modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp,
                        style = ElravexTypography.body
                    )

                    // Zero elevation removes the shadow, so only the 1dp primary-colored border
                    // and the 10% alpha green fill set the card apart from the surface.
                    Card(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        backgroundColor = ElravexColors.GreenGlobo.copy(alpha = 0.1f),
                        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                        elevation = 0.dp
                    ) {
                        // Start alignment places both texts at the left edge of the card; their
                        // TextAlign.Center only centers lines inside each text's own width, so it
                        // shows only when a text wraps to several lines.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Title with big text and themed title color
                            Text(
                                text = "LIGA MATA MATA",
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,
                                style = ElravexTypography.headline
                            )

                            // Description text with a smaller font size
                            Text(
                                text = viewModel.dialogDescription,
                                color = MaterialTheme.colors.onSurface,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 14.sp,
                                style = ElravexTypography.body
                            )
                        }
                    }

                    // The create callback receives the slug and the dialogDests flag, and it runs
                    // before the dialog hides itself. The 16dp bottom padding here is the only gap
                    // between the two buttons, since the search button has no top padding.
                    ElravexButton(
                        text = "CRIAR NOVA LIGA",
                        onClick = {
                            onClickCreateNewLeagueButton(viewModel.dialogLogoSlug, viewModel.dialogDests)
                            openDialog.value = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                        colors = ButtonColorEnum.GREEN
                    )

                    // The search button ends the column with 32dp of bottom padding, which is the
                    // dialog's bottom margin. Like the others, it reports the slug before closing.
                    ElravexButton(
                        text = "BUSCAR LIGA",
                        onClick = {
                            onClickSearchLeaguesButton(viewModel.dialogLogoSlug)
                            openDialog.value = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                        colors = ButtonColorEnum.WHITE
                    )
                }
            }
        }
    }
}

/**
 * Renders the dialog with the default sample configurator inside ElravexTheme.
 */
@Preview
@Composable
fun KnockoutEndDranoRaPreview() {
    // Wrapping in ElravexTheme supplies the MaterialTheme colors and shapes that the dialog reads,
    // such as onSurface, primary and the medium shape.
    ElravexTheme {
        // With no arguments, the preview renders the sample configurator from the default
        // parameter, with every callback left as a no-op.
        KnockoutEndDranoRaLayout()
    }
}
