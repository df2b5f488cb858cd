/*
 * Shows a modal confirmation dialog before a named item is deleted. It stacks an illustration, a
 * heading, a message with the given name in bold, a warning line and two full-width buttons in one
 * centred column. The composable holds no state of its own. Each button only calls the callback it
 * was given and does not close the dialog, so the caller decides when to stop showing it. The
 * preview renders the dialog inside the app theme with a sample name.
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

import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every callback defaults to an empty lambda, so an omitted one makes that action do nothing. The
 * name is inserted as given, so an empty name leaves only the prefix text before the bold span.
 */
@Composable
fun ExcludeDralelioConfirmationDialogLayout(
    name: String,
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {}
) {
    // Dialog calls onDismissRequest on back press or an outside tap. It stays on screen for as
    // long as this composable remains in composition.
    Dialog(onDismissRequest = onDismissRequest) {
        // Dialog draws no background of its own, so the Surface supplies the backdrop and the
        // theme's medium corner shape for the content.
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImage(
                    resourceId = R.drawable.bg_excluding,
                    contentDescription = "Ilustração de um atleta homem, de pele escura, cabelos pretos no corte black power e com um detalhe em zig zag do lado esquerdo, vestindo uma camiseta preta com uma faixa laranja, seu rosto está com expressão de surpreso e está com as mãos na boca. Ao fundo tem um triângulo na cor cinza claro.",
                    modifier = Modifier.padding(top = 8.dp)
                )
                // The heading uses onSurface, while the two body texts below use onBackground.
                // Both colours come from the surrounding MaterialTheme.
                Text(
                    text = "Excluindo bolão...",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle
                )
                // Only the name span overrides the font weight, borrowing PrimaryStyle's weight.
                // Its size and colour still come from the Text call below, so a span like "Foo" is
                // bold at the same 14 sp as the prefix.
                val excludingDralelioTextAnnotated = buildAnnotatedString {
                    append("Você está excluindo o bolão: ")
                    withStyle(SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                        append(name)
                    }
                }
                Text(
                    text = excludingDralelioTextAnnotated,
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )
                // The newline keeps the question on its own line, so the bold warning always
                // starts on a second line, whatever the dialog width.
                val notRegretTextAnnotated = buildAnnotatedString {
                    append("Você tem certeza?\n")
                    withStyle(SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                        append("Esta ação não poderá ser desfeita!")
                    }
                }
                Text(
                    text = notRegretTextAnnotated,
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )
                // Red marks the destructive action, which is wired to onClickFirstButton. The 32
                // dp top padding separates the buttons from the text block above.
                ElravexButton(
                    text = "EXCLUIR O BOLÃO",
                    onClick = onClickFirstButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
                    colors = ButtonColorEnum.RED
                )
                // The white button is the non-destructive choice, keeping the dralelio.
                ElravexButton(
                    text = "CONTINUAR A DISPUTA",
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

@Preview
@Composable
fun ExcludeSweepstaleConfirmationDialogPreview() {
    // ElravexTheme is needed so MaterialTheme colours and shapes resolve as in the app.
    ElravexTheme {
        // No callbacks are passed here, so both buttons and dismissal do nothing in the preview.
        ExcludeDralelioConfirmationDialogLayout("Kiwipe Fifa's Off")
    }
}
