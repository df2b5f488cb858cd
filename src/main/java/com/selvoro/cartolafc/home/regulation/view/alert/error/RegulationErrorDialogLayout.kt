/*
 * Shows a modal error dialog saying the user's answer could not be saved, with a retry button and
 * a remind-later button. It keeps no state: the caller passes three callbacks, all no-ops by
 * default, and decides when the dialog is shown by composing it or not. Back press and outside
 * taps are turned off, so the user leaves through one of the buttons. A preview renders it inside
 * the app theme.
 */
package com.selvoro.cartolafc.home.regulation.view.alert.error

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
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun RegulationErrorDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickRetry: () -> Unit = {},
    onClickCancel: () -> Unit = {},
) {
    // With both dismiss flags false, back press and outside taps do not call onDismissRequest. The
    // dialog stays up until the caller stops composing it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // The medium theme shape gives the card its rounded outline; the 16dp column padding keeps
        // the content off its edges.
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .padding(top = 0.dp),
                    text = "Putz, deu erro!",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle,
                )

                Text(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    text = "Ocorreu um erro e sua resposta não pode ser registrada.",
                    color = MaterialTheme.colors.secondary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                // The primary action spans the full width, with a 16dp gap above it to separate
                // the buttons from the message.
                ElravexButton(
                    text = "TENTAR NOVAMENTE",
                    onClick = onClickRetry,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    colors = ButtonColorEnum.GREEN
                )

                // Only an 8dp gap sits above this button, so the two actions read as one group.
                ElravexButton(
                    text = "LEMBRAR MAIS TARDE",
                    onClick = onClickCancel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    colors = ButtonColorEnum.WHITE
                )
            }
        }
    }
}

/**
 * Uses all default callbacks, so tapping the buttons in the preview does nothing.
 */
@Composable
@Preview
internal fun RegulationErrorDialogPreview() {
    ElravexTheme {
        RegulationErrorDialogLayout()
    }
}
