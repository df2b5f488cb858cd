/*
 * Shows a modal confirmation dialog with an illustration, a question that names the league, a line
 * of encouragement and two full-width buttons. Each button only forwards its click to a callback
 * from the caller. Back press or a tap outside calls onDismissRequest. Nothing here hides the
 * dialog, so the caller must stop composing it from within those callbacks.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
 * Every callback defaults to a no-op, so a caller that passes only leagueName gets buttons and
 * dismissal gestures that do nothing.
 */
@Composable
fun BrasaVikCancelParticipateDialog(
    leagueName: String,
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {}
) {
    // Both dismiss flags are on, so back press and outside taps both reach onDismissRequest.
    // Whether the dialog actually closes is left to the caller's state.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The Surface supplies the medium theme shape and background behind the column, which the
        // bare Dialog window would not draw.
        Surface(shape = MaterialTheme.shapes.medium,
            content = {
                Column(
                    Modifier.padding(32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // Drawable resource of the illustration
                    ElravexImage(
                        resourceId = R.drawable.il_cancel_participate,
                        contentDescription = "Ilustra\u00e7\u00e3o de um cartoleiro de costas com o bra\u00e7o direito levantado"
                    )

                    // leagueName is inserted verbatim into the question, so "Copa do Elravex" from
                    // the preview appears just before the question mark.
                    Text(
                        text = "Tem certeza que n\u00e3o quer participar da $leagueName?",
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 18.sp,
                        modifier = Modifier.padding(top = 16.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyles.PrimaryStyle
                    )

                    // Uses the secondary color at 14sp, below the 18sp question, to mark it as
                    // supporting text.
                    Text(
                        text = "N\u00e3o fique de fora! S\u00e3o muitas as oportunidades para ganhar nessa temporada!",
                        color = MaterialTheme.colors.secondary,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(top = 8.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyles.TitleStyle

                    )

                    // The orange button is the option to stay in and calls onClickFirstButton.
                    ElravexButton(
                        text = "QUERO PARTICIPAR",
                        onClick = onClickFirstButton,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp),
                        colors = ButtonColorEnum.ORANGE,
                    )

                    // The white button, 12dp below the first, calls onClickSecondButton.
                    ElravexButton(
                        text = "N\u00c3O QUERO PARTICIPAR",
                        onClick = onClickSecondButton,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        colors = ButtonColorEnum.WHITE,
                    )

                }
            })

    }

}

@Composable
@Preview("default")
private fun DefaultPreview() {
    // The theme wrapper is needed so the MaterialTheme colors and shapes used by the dialog
    // resolve in the preview.
    ElravexTheme {
        BrasaVikCancelParticipateDialog(
            leagueName = "Copa do Elravex"
        )
    }
}
