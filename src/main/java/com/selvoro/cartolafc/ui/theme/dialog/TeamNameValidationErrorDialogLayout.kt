/*
 * Shows a modal dialog reporting that the team name could not be validated, with a retry action
 * and a cancel action. The composable only draws the dialog. Its three callbacks come from the
 * caller and default to no-ops, so it keeps no state of its own. It never hides itself, and it
 * closes only when the caller stops composing it.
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
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Empty-lambda defaults let it be called with no arguments, as the preview below does.
 */
@Composable
fun TeamNameValidationErrorDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
) {
    // Back press and taps outside both go to onDismissRequest, but neither button calls it, so
    // each button handler decides separately whether the dialog closes.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // draw a rectangle shape with rounded corners inside the dialog
        Surface(shape = MaterialTheme.shapes.medium) {
            // The 32 dp padding sits inside the Surface on every side, and each child is centered
            // horizontally.
            Column(
                modifier = Modifier
                    .padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Accessibility services read contentDescription, which is written in Portuguese
                // like the rest of the dialog text.
                ElravexImage(
                    resourceId = R.drawable.ic_error_team_name_validation,
                    contentDescription = "Imagem de uma mulher com cabelos ruivos e mecha loira no" + " cabelo com a mão na boca com a expressão de chocada"
                )
                // The explicit color and fontSize take precedence over the same properties in
                // TextStyles.PrimaryStyle.
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = "Ops",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle
                )
                // The message uses the theme's secondary color at 14 sp, which overrides those
                // properties of TitleStyle.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "Houve um erro ao validar o nome do seu time",
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                // The retry button spans the full width with a 24 dp gap above it and only invokes
                // onClickFirstButton.
                ElravexButton(
                    text = "TENTAR NOVAMENTE",
                    onClick = onClickFirstButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    colors = ButtonColorEnum.ORANGE
                )
                // The cancel button sits 12 dp below retry in the white style and only invokes
                // onClickSecondButton.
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

/**
 * With showSystemUi, the preview is drawn inside a device frame with system bars.
 */
@Preview(showSystemUi = true)
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        //team name validation error dialog
        TeamNameValidationErrorDialogLayout()
    }
}
