/*
 * Shows a modal confirmation before the user leaves a pool, naming that pool and offering an exit
 * button and a stay button. The composable holds no state: it only forwards each button press to
 * the caller's callbacks, so the caller decides when to stop showing the dialog.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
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

/**
 * All three callbacks default to no-ops, which lets the preview render the layout without wiring
 * any actions.
 */
@Composable
fun ExitDralelioConfirmationDialogLayout(
    name: String,
    onDismissRequest: () -> Unit = {},
    onClick: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // With back press and outside taps disabled, neither gesture closes the dialog, so closing it
    // depends on the caller reacting to onClick or onCancel and removing this composable.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The Surface gives the dialog its background and the theme's medium corner shape; without
        // it the content would sit directly on the dim overlay.
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImage(
                    resourceId = R.drawable.ic_exit_dialog_character,
                    contentDescription = "Ilustração de um cartoleiro de costas com o braço direito levantado",
                    modifier = Modifier.padding(top = 24.dp)
                )
                Text(
                    text = "Vai desistir da disputa?",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    style = TextStyles.PrimaryStyle,
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                )
                // The sentence and the name are built as one annotated string so that only the
                // name is drawn in the heavier weight taken from PrimaryStyle, while the rest
                // keeps TitleStyle; an empty name leaves just a bold "!".
                Text(
                    text = buildAnnotatedString {
                        append("Estamos tristes ao ver você deixando o bolão: ")
                        withStyle(style = SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                            // The exclamation mark sits inside the styled span, so it takes the
                            // bold weight together with the name.
                            append("${name}!")
                        }
                    },
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    style = TextStyles.TitleStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        append("Você tem certeza que deseja sair?")
                        withStyle(style = SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                            // The leading newline puts the bold warning on its own line while it
                            // stays in the same centered Text block.
                            append("\nEsta ação não poderá ser desfeita!")
                        }
                    },
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    style = TextStyles.TitleStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 8.dp)
                )
                // The red button is the destructive choice and calls onClick; its 4dp bottom
                // padding plus the next button's 4dp top padding leaves an 8dp gap between them.
                ElravexButton(
                    text = "SAIR DESTE BOLÃO",
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 4.dp),
                    colors = ButtonColorEnum.RED
                )
                // The cancel action calls onCancel rather than onDismissRequest, so the caller may
                // treat "stay" and a dismiss request differently.
                ElravexButton(
                    text = "CONTINUAR NO BOLÃO",
                    onClick = onCancel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, top = 4.dp, bottom = 24.dp),
                    colors = ButtonColorEnum.WHITE
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    // Colors and shapes come from MaterialTheme, so the preview needs ElravexTheme to render with
    // the app's values.
    ElravexTheme {
        // A sample name is enough here because every callback falls back to its no-op default.
        ExitDralelioConfirmationDialogLayout(name = "Bolão")
    }
}
