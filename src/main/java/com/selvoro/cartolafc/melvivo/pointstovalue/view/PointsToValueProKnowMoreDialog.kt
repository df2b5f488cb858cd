/*
 * Draws a modal card with a close icon in its top-right corner over a centred column holding an
 * illustration, a title, an explanatory text and an ENTENDI button. Back presses and outside taps
 * are turned off in DialogProperties, so the card is left through the icon or the button, and both
 * report through onClick. onDismiss is wired as the dialog's dismiss request, but with both
 * dismiss options off, the two controls are the exits this layout offers.
 */
package com.selvoro.cartolafc.melvivo.pointstovalue.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The "know more" dialog of the points-to-value feature for PRO users: the same text as the free
 * dialog, with no subscription link. The caller shows it by composing it.
 */
@Composable
fun PointsToValueProKnowMoreDialogLayout(
    onDismiss: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Nothing here shows or hides the dialog: it stays on screen for as long as the caller keeps
    // composing it, so the caller's onClick must stop composing it to close it.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = {
            Surface(
                shape = MaterialTheme.shapes.medium,
                content = {
                    Box {
                        // Placed in the Box's top-right corner. The icon shares onClick with the
                        // button, so the caller cannot tell closing from confirming.
                        // Color.Unspecified keeps the drawable's own colours.
                        IconButton(
                            modifier = Modifier.align(Alignment.TopEnd),
                            onClick = onClick,
                            content = {
                                Icon(
                                    painterResource(R.drawable.ic_arrows_closeclose),
                                    contentDescription = "Fechar",
                                    tint = Color.Unspecified,
                                )
                            },
                        )
                        // The column fills the card's width in the same Box as the icon. Its 24dp
                        // top padding plus the image's own 24dp top padding put the illustration
                        // below the icon's corner.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = {
                                ElravexImage(
                                    modifier = Modifier.padding(top = 24.dp, bottom = 30.dp),
                                    resourceId = R.drawable.ic_ilustracao_know_more,
                                    contentDescription = ""
                                )
                                Text(
                                    modifier = Modifier.padding(top = 8.dp),
                                    text = "Mínimos Para Valorizar",
                                    color = MaterialTheme.colors.onSurface,
                                    fontSize = 18.sp,
                                    style = TextStyles.PrimaryStyle
                                )
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, top = 12.dp, end = 24.dp),
                                    text = "Encontre na tela de informações dos atletas quais pontuações precisam alcançar para valorizar entre C$ 0 e C$ 3 na próxima rodada.",
                                    color = MaterialTheme.colors.onSecondary,
                                    fontSize = 12.sp,
                                    style = TextStyles.TitleStyle,
                                    textAlign = TextAlign.Center
                                )
                                ElravexButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 24.dp),
                                    text = "ENTENDI",
                                    onClick = onClick
                                )
                            })
                    }
                }
            )
        }
    )
}
