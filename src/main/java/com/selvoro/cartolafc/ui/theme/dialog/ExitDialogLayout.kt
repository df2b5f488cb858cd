/*
 * Shows a modal confirmation dialog asking, in Portuguese, whether the user wants to leave the
 * app, with an exit button above a cancel button. The composable keeps no state: it only forwards
 * clicks and dismiss requests to the caller's callbacks, so the caller decides when the dialog
 * disappears.
 */
package com.selvoro.cartolafc.ui.theme.dialog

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
import com.selvoro.cartolafc.ui.theme.PrimaryStyle

/**
 * All three callbacks default to no-ops, so the preview can show the dialog without any arguments.
 */
@Composable
fun ExitDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {}
) {

    // Back presses and taps outside the dialog both reach onDismissRequest. The dialog stays
    // visible as long as it is composed, so the caller must stop composing it there.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        ),
        content = {
            Surface(shape = MaterialTheme.shapes.medium) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Tem certeza que deseja sair do Elravex?",
                        modifier = Modifier.padding(top = 16.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 18.sp,
                        textAlign = TextAlign.Center,
                        style = PrimaryStyle
                    )
                    // The exit action comes first and uses the red colour set. Its 32dp top
                    // padding separates it from the question.
                    ElravexButton(
                        text = "SAIR",
                        onClick = onClickFirstButton,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp),
                        colors = ButtonColorEnum.RED
                    )
                    // Clicking Cancel only calls onClickSecondButton; hiding the dialog is left to
                    // the caller.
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
    )

}

@Preview
@Composable
private fun DefaultPreview() {
    // The theme wrapper lets MaterialTheme's colours and shapes resolve in the preview.
    ElravexTheme {
        ExitDialogLayout()
    }
}
