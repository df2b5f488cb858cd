/*
 * Shows a modal confirmation dialog asking whether to leave a league. It stacks an illustration, a
 * heading, a question that includes the league name from the view model, and two full-width
 * buttons. The composable holds no state of its own. Each outcome goes to the caller: the red
 * button calls onClickFirstButton, the white button calls onClickSecondButton, and a dismissal
 * calls onDismissRequest. All three default to no-ops, so any callback left out does nothing when
 * triggered.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun LeaveDranoRaLayout(
    leaveDranoRaViewModel: LeaveDranoRaViewModel,
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
) {

    // Dismissing only calls onDismissRequest. The dialog keeps showing until the caller stops
    // composing it. usePlatformDefaultWidth = true keeps the platform's default dialog width
    // instead of the full screen width.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(usePlatformDefaultWidth = true)
    ) {
        Surface(shape = MaterialTheme.shapes.medium) {
            // The 32dp padding sets the margin around all children, and the top arrangement packs
            // them from the top down.
            Column(
                Modifier.padding(32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImage(
                    resourceId = R.drawable.cartoleiro_tchau,
                    contentDescription = "Ilustração de um cartoleiro de costas com o braço direito levantado"
                )
                Text(
                    text = "Tchau pra quem fica!",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle
                )
                // The league name is read straight from the view model while this text composes.
                Text(
                    text = "Tem certeza que você quer deixar a liga ${leaveDranoRaViewModel.leagueName}?",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )
                // Both buttons fill the column's width, so only their top padding separates them:
                // 24dp from the question and 12dp between the buttons.
                ElravexButton(
                    text = "DEIXAR A LIGA",
                    onClick = onClickFirstButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    colors = ButtonColorEnum.RED,
                )

                ElravexButton(
                    text = "CANCELAR",
                    onClick = onClickSecondButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    colors = ButtonColorEnum.WHITE,
                )
            }
        }
    }
}
