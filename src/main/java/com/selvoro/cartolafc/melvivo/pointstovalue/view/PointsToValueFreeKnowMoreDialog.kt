/*
 * Shows a modal promotional dialog for a paid feature: an illustration, a badge, a title, two
 * lines of explanatory text and two buttons inside a themed surface. The dialog keeps no state of
 * its own. Every user choice is handed back through the callbacks, so the caller decides when it
 * stops being shown. The preview wraps the layout in the app theme so its colors and shapes
 * resolve as they do in the app.
 */
package com.selvoro.cartolafc.melvivo.pointstovalue.view

import androidx.compose.foundation.background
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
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
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Stays on screen for as long as the caller keeps composing it. None of the callbacks hides it by
 * itself, so any handler that should close it must also change the caller's state. The close icon
 * and the "ENTENDI" button share onClick, while "SEJA PRO" alone calls onTouchPointProClick. All
 * three parameters default to empty lambdas, which lets the preview call it with no arguments.
 */
@Composable
fun PointsToValueFreeKnowMoreDialogLayout(
    onDismiss: () -> Unit = {},
    onClick: () -> Unit = {},
    onTouchPointProClick: () -> Unit = {},
) {
    // With back press and outside clicks both turned off, the platform does not request dismissal
    // for those gestures, so onDismiss is not reached through them. The user leaves the dialog
    // only through the close icon or one of the two buttons.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        content = {
            Surface(
                shape = MaterialTheme.shapes.medium,
                content = {
                    Box{
                        // Aligned to the top end of the Box, so it sits over the top-right corner
                        // of the Column rather than taking a row of its own. The Column's 24dp top
                        // padding plus the image's own 24dp top padding place the illustration
                        // 48dp below the top edge, underneath the icon's row.
                        IconButton(
                            modifier = Modifier
                                .align(Alignment.TopEnd),
                            onClick = onClick,
                            content = {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = null
                                )
                            },
                        )

                        // Stacks the content top to bottom, centered horizontally. In the badge
                        // text the background is applied before the padding, so the colored
                        // rectangle also covers the 6dp by 2dp inset around the words. Swapping
                        // the two would shrink the color to the glyphs alone. The last button's
                        // 24dp bottom padding is the only space between the content and the
                        // surface's lower edge.
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = {

                                ElravexImage(
                                    modifier = Modifier.padding(
                                        top = 24.dp,
                                        bottom = 30.dp
                                    ),
                                    resourceId = R.drawable.ic_ilustracao_know_more,
                                    contentDescription = ""
                                )

                                Text(
                                    modifier = Modifier
                                        .background( MaterialTheme.colors.primary, RectangleShape)
                                        .align(Alignment.CenterHorizontally)
                                        .padding(
                                            horizontal = 6.dp,
                                            vertical = 2.dp
                                        ),
                                    text = "NOVIDADE PRO",
                                    color = MaterialTheme.colors.onPrimary,
                                    fontSize = 10.sp,
                                    style = TextStyles.PrimaryStyle
                                )

                                Text(
                                    modifier = Modifier.padding(top = 8.dp),
                                    text = "Mínimos Para Valorizar",
                                    color = MaterialTheme.colors.onSurface,
                                    fontSize = 18.sp,
                                    style = TextStyles.PrimaryStyle
                                )

                                Text(
                                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                                    text = "Novos dados para aumentar seu patrimônio com segurança.",
                                    color = MaterialTheme.colors.onSurface,
                                    fontSize = 12.sp,
                                    style = TextStyles.PrimaryStyle,
                                    textAlign = TextAlign.Center
                                )

                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 16.dp,
                                            top = 12.dp,
                                            end = 24.dp
                                        ),
                                    text = "Encontre na tela de informações dos atletas quais pontuações precisam alcançar para valorizar entre C$ 0 e C$ 3 na próxima rodada.",
                                    color = MaterialTheme.colors.onSecondary,
                                    fontSize = 12.sp,
                                    style = TextStyles.TitleStyle,
                                    textAlign = TextAlign.Center
                                )

                                ElravexButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 24.dp,
                                            top = 24.dp,
                                            end = 24.dp
                                        ),
                                    text = "SEJA PRO",
                                    onClick = onTouchPointProClick,
                                )

                                ElravexButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 24.dp,
                                            top = 8.dp,
                                            end = 24.dp,
                                            bottom = 24.dp
                                        ),
                                    text = "ENTENDI",
                                    colors = ButtonColorEnum.WHITE,
                                    onClick = onClick
                                )

                            })
                    }
                }
            )
        }
    )
}


/**
 * Renders the dialog with its default no-op callbacks, so taps on the buttons or the close icon do
 * nothing in an interactive preview.
 */
@Preview
@Composable
private fun DefaultPreview() {
    // Needs ElravexTheme because the layout reads MaterialTheme colors and shapes. Without it the
    // preview falls back to the stock Material palette.
    ElravexTheme(
        content = {
            PointsToValueFreeKnowMoreDialogLayout()
        }
    )
}
