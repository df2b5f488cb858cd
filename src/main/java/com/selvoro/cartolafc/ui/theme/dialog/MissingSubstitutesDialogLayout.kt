/*
 * Shows a modal dialog that asks the user to set up a substitutes bench before going on. It stacks
 * an icon, a title, a subtitle, a divider, an explanatory paragraph with one bold span, a "don't
 * show again" checkbox and two full-width buttons. The caller owns all behaviour: the three
 * callbacks and the checkbox state are passed in, and this layout only draws them and writes
 * checkbox toggles back into that state. A private preview renders it with every default inside
 * the app theme.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum
import com.selvoro.cartolafc.ui.theme.divider.BlueDividerLayout

/**
 * The default checkBoxState is remembered in the caller's composition, so it survives
 * recompositions. A caller that omits it has no way to read the box's value, so a caller that
 * needs the value must pass its own state.
 */
@Composable
fun MissingSubstitutesDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
    checkBoxState: MutableState<Boolean> = remember { mutableStateOf(value = false) }
) {
    // With both dismiss flags false, neither a back press nor a tap outside the dialog triggers
    // onDismissRequest. The buttons are then the only way out of the dialog.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
            elevation = 0.dp,
        ) {
            Column(
                modifier = Modifier.padding(all = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImage(
                    modifier = Modifier.size(size = 70.dp),
                    resourceId = R.drawable.ic_missing_substitutes,
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )

                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = "ESCOLHA O BANCO DE RESERVAS",
                    color = ElravexColors.Title,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.title,
                )

                Text(
                    text = "E APROVEITE A NOVIDADE DA TEMPORADA!",
                    color = ElravexColors.Subtitle,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.subtitle,
                )

                BlueDividerLayout(
                    modifier = Modifier.padding(
                        horizontal = 0.dp,
                        vertical = 16.dp
                    )
                )

                // The three appends have no spaces at their joins except the ones inside the bold
                // segment. Removing those spaces would fuse "novo", the bold words and "você".
                val annotatedString = buildAnnotatedString {
                    append("O banco de reservas garante a substituição se um titular não entrar em campo. E com o novo")
                    // Only fontWeight is taken from ElravexTypography.emphasis; size and colour
                    // come from the enclosing Text.
                    withStyle(
                        style = SpanStyle(fontWeight = ElravexTypography.emphasis.fontWeight)
                    ) {
                        append(" RESERVA DE LUXO, ")
                    }
                    append("você pode pontuar ainda mais! Escale e confira.")
                }

                // The explicit color and 14.sp font size take precedence over the matching values
                // in ElravexTypography.body.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = annotatedString,
                    color = MaterialTheme.colors.primary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.body,
                )

                Row(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The checkbox reads and writes the same MutableState. A toggle updates
                    // checkBoxState.value, and every composable reading that value recomposes. A
                    // caller can therefore check the final choice when either button is pressed.
                    Checkbox(
                        checked = checkBoxState.value,
                        onCheckedChange = {
                            checkBoxState.value = it
                        },
                        modifier = Modifier,
                    )
                    Text(
                        text = "Não exibir novamente",
                        color = ElravexColors.Subtitle,
                        style = ElravexTypography.label,
                    )
                }

                // Neither button closes the dialog by itself. onClickFirstButton and
                // onClickSecondButton must remove the dialog from composition, for example by
                // clearing the flag that shows it.
                ElravexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    colors = NewButtonColorEnum.ORANGE,
                    text = "VOLTAR E ESCALAR RESERVAS",
                    onClick = onClickFirstButton
                )

                // The DARK_GRAY colour visually separates the option that skips the substitutes
                // from the ORANGE option that returns to set them.
                ElravexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    colors = NewButtonColorEnum.DARK_GRAY,
                    text = "CONTINUAR SEM OS RESERVAS",
                    onClick = onClickSecondButton
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        // With the defaults, both button callbacks and onDismissRequest are no-ops, and the
        // checkbox uses locally remembered state.
        MissingSubstitutesDialogLayout()
    }
}
