/*
 * Shows a modal error dialog for a failed league name check, with an illustration, a short title,
 * a message and two stacked full-width buttons for retrying or cancelling. The layout holds no
 * state; it only passes clicks and dismiss events to the three callbacks the caller supplies.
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
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Preview
@Composable
fun LeagueNameValidationErrorDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
) {
    // Back press and taps outside both call onDismissRequest, which is separate from the cancel
    // button's onClickSecondButton, so a caller wanting the same behaviour for both must pass the
    // same action twice.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Surface gives the dialog its background and the medium shape from the current
        // MaterialTheme, and the onSurface text color below is chosen to contrast with it.
        Surface(
            shape = MaterialTheme.shapes.medium,
        ) {
            // Content is centered horizontally and stacked from the top, with 32dp padding on
            // every side.
            Column(
                modifier = Modifier.padding(32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ElravexImage(
                    contentDescription = "Imagem de uma mulher com cabelos ruivos e mecha loira no cabelo com a m\u00e3o na boca com a express\u00e3o de chocada",
                    resourceId = R.drawable.ic_error_popup,
                )
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = "Ops",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "Houve um erro ao validar o nome da sua liga",
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                // Padding comes after fillMaxWidth, so the button still spans the column while the
                // 24dp gap separates it from the message; the cancel button uses a 12dp gap.
                ElravexButton(
                    text = "TENTAR NOVAMENTE",
                    onClick = onClickFirstButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    colors = ButtonColorEnum.ORANGE
                )

                // The white color sets cancel apart as the secondary action under the orange retry
                // button.
                ElravexButton(
                    text = "CANCELAR",
                    onClick = onClickSecondButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    colors = ButtonColorEnum.WHITE
                )
            }
        }
    }
}

@Composable
private fun DefaultPreview() {
    // Wrapping in ElravexTheme gives MaterialTheme its colors and shapes here.
    ElravexTheme {
        // Only the default no-op callbacks are used, so buttons and dismissal do nothing in this
        // preview.
        LeagueNameValidationErrorDialogLayout()
    }
}
