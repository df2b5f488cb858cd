/*
 * Shows a modal dialog announcing that a mission has started. It stacks an illustration, a title,
 * a two-part message whose closing reminder is emphasized, a beta label and a full-width orange
 * button. Back press and outside taps are turned off, so the dialog does not close on its own. The
 * caller must stop composing it, typically in response to onClickFirstButton, and onDismissRequest
 * is just handed on to Dialog. Both callbacks default to no-ops, and the preview relies on those
 * defaults.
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
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Layout for showing the mission started logic of the game.
 */
@Composable
fun MissionStartedDialog(
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
) {
    // Both dismiss flags are false, so back press and taps outside the surface do not hide this
    // dialog.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Portuguese string is the illustration's content description for
                // accessibility services, and 8.dp of top padding separates it from the surface
                // edge.
                ElravexImage(
                    R.drawable.img_mission_started,
                    "Ilustração de duas mãos batendo uma contra a outra em comemoração.",
                    Modifier.padding(top = 8.dp)
                )

                Text(
                    text = "Missão elravex iniciada!",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle
                )

                // The message is built as one annotated string. The first sentence stays plain,
                // and the reminder comes after two line breaks in a span that takes PrimaryStyle's
                // font weight. Only the reminder stands out against the TitleStyle text.
                val annotatedString = buildAnnotatedString {
                    append("A partir de agora suas escalações vão contar para o progresso da sua missão.")
                    withStyle(style = SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                        append("\n\nNão esqueça de escalar!")
                    }
                }

                // The explicit color, fontSize, lineHeight and textAlign override the matching
                // values from TitleStyle. The span weight set in annotatedString is then applied
                // on top for the reminder.
                Text(
                    text = annotatedString,
                    modifier = Modifier.padding(top = 12.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                    style = TextStyles.TitleStyle
                )

                Text(
                    text = "Versão Beta",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                // The button only invokes onClickFirstButton. Hiding the dialog after a click is
                // up to the caller.
                ElravexButton(
                    text = "ENTENDI",
                    onClick = onClickFirstButton,
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    colors = ButtonColorEnum.ORANGE
                )
            }
        }
    }
}

@Composable
@Preview
private fun MissionStartedDialogPreview() {
    // With the default no-op callbacks, the button does nothing in the preview.
    ElravexTheme {
        MissionStartedDialog()
    }
}
