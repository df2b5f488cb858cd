/*
 * Shows a modal confirmation dialog on a themed surface, with an image, a title, a body text and
 * two stacked full-width buttons. The caller owns visibility and every action, since the three
 * lambdas are passed straight through and no state is kept. Only the first button's label varies,
 * depending on isPro.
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

import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum
import com.selvoro.cartolafc.ui.theme.Theme
import com.selvoro.cartolafc.ui.theme.body
import com.selvoro.cartolafc.ui.theme.subtitle

/**
 * Each callback defaults to a no-op, so a caller that omits one gets a button that does nothing.
 */
@Composable
fun ObraTroDialogLayout(
    isPro: Boolean? = false,
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {}
) {
    // Back press and outside taps are disabled, so neither triggers onDismissRequest. The dialog
    // stays up until the caller stops composing it, typically from a button callback.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImage(
                    resourceId = R.drawable.elravex_image_dialog_lineup_saved,
                    contentDescription = "Imagem de um time de futebol com os braços cruzados e um círculo verde com uma seta de confirmação"
                )

                Text(
                    text = "Escalação confirmada!",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = subtitle
                )

                Text(
                    text = "Agora fique ligado nos estados dos atletas até o fechamento do mercado",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = body
                )

                // Only an explicit false selects the upgrade label. For example, isPro = false
                // gives "SEJA PRO E AVALIE SEU TIME", while true or null both give "AVALIE SEU
                // TIME".
                ElravexButton(
                    text = if (isPro == false) "SEJA PRO E AVALIE SEU TIME" else "AVALIE SEU TIME",
                    onClick = onClickFirstButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    colors = NewButtonColorEnum.ORANGE
                )

                // The 8 dp top padding keeps this button close under the first one, which uses 24
                // dp to stand apart from the body text.
                ElravexButton(
                    text = "CONTINUAR",
                    onClick = onClickSecondButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    colors = NewButtonColorEnum.DARK_GRAY
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    Theme {
        // With all defaults, isPro is false, so the preview shows the upgrade label.
        ObraTroDialogLayout()
    }
}
