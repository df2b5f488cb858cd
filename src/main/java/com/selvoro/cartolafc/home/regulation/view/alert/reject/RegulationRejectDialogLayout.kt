/*
 * Draws a modal dialog asking the user to confirm rejecting the regulation. It shows a fixed
 * title, a description taken from RegulationRejectViewModel and two full-width buttons. No state
 * is kept here: each button only forwards its click to a caller-supplied callback, so closing the
 * dialog after either choice is up to the caller.
 */
package com.selvoro.cartolafc.home.regulation.view.alert.reject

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every parameter has a default, so the dialog can be drawn with no arguments; the default model
 * supplies sample description text and the callbacks do nothing.
 */
@Composable
fun RegulationRejectDialogLayout(
    model: RegulationRejectViewModel = RegulationRejectViewModel(
        description = "Caso não esteja de acordo com o Regulamento da [nome do regulamento], você não poderá participar da promoção e concorrer aos prêmios da Liga Elravex PRO.",
    ),
    onDismissRequest: () -> Unit = {},
    onClickConfirmRejectRegulation: () -> Unit = {},
    onClickBack: () -> Unit = {},
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
        ) {
            Column(
                modifier = Modifier.padding(
                    all = 16.dp,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.padding(
                        top = 0.dp,
                    ),
                    text = "Peraí, tem certeza?",
                    style = TextStyles.PrimaryStyle,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )

                Text(
                    modifier = Modifier.padding(
                        top = 8.dp,
                    ),
                    text = model.description,
                    style = TextStyles.TitleStyle,
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )

                // This is the destructive choice. fillMaxWidth comes before padding, so the 16.dp
                // top gap sits inside the full-width bounds and separates the button from the
                // description.
                ElravexButton(
                    text = "RECUSAR O REGULAMENTO",
                    onClick = onClickConfirmRejectRegulation,
                    colors = ButtonColorEnum.RED,
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 16.dp,
                    ),
                )

                // Cancels the rejection through onClickBack; its 8.dp top gap keeps it closer to
                // the button above than that button is to the text.
                ElravexButton(
                    text = "VOLTAR",
                    onClick = onClickBack,
                    colors = ButtonColorEnum.WHITE,
                    modifier = Modifier.fillMaxWidth().padding(
                        top = 8.dp,
                    ),
                )
            }
        }
    }
}
