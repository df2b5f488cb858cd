/*
 * Builds a modal dialog with an illustration, a title, an optional fixed description and two
 * full-width buttons. Each button and the dismiss action only forward to caller-supplied
 * callbacks. The dialog keeps no state of its own, so the caller decides when it is in composition
 * and what each action does.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Every parameter has a default, so it can be called with no arguments, as the preview does; the
 * callbacks default to no-ops. No click hides the dialog by itself, so the caller must stop
 * composing it to close it.
 */
@Composable
fun InvalidTacticToLineupDialogLayout(
    title: String = "Você precisa vender 2 laterais",
    showDescription: Boolean = true,
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {}
) {
    // A back press or a tap outside reaches onDismissRequest, not onClickSecondButton, so
    // dismissing and pressing the second button can be handled differently.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                ElravexImage(
                    resourceId = R.drawable.image_coin_illustration,
                    contentDescription = "Ilustração de uma treinadora com cabelos grisalhos vestindo um casaco azul com uma prancheta na mão"
                )

                Text(
                    text = title,
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    style = ElravexTypography.titleTextStyle,
                    textAlign = TextAlign.Center
                )

                // When false, the buttons follow the title directly, still separated by the first
                // button's 24dp top padding.
                if (showDescription) {
                    Text(
                        text = "Essa mudança também irá remover seu lateral do banco de reservas",
                        modifier = Modifier.padding(top = 8.dp),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = ElravexTypography.bodyTextStyle,
                        textAlign = TextAlign.Center
                    )
                }

                // The two buttons differ only in label, callback, color and top padding;
                // fillMaxWidth makes each span the column inside its 16dp padding.
                ElravexButton(
                    text = "VENDER",
                    onClick = onClickFirstButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    colors = ButtonColorEnum.RED
                )

                ElravexButton(
                    text = "CANCELAR",
                    onClick = onClickSecondButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    colors = ButtonColorEnum.WHITE
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    // Renders the dialog with every default: the sample title, the description shown and callbacks
    // that do nothing.
    ElravexTheme {
        InvalidTacticToLineupDialogLayout()
    }
}
