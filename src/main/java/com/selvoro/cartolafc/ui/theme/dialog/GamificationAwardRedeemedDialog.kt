/*
 * Shows a modal confirming that a Super Cards reward was redeemed. It stacks an illustration, a
 * centered title, a body paragraph with bold words and a full-width orange continue button in a
 * padded column on a themed surface. The dialog keeps no state of its own. It disappears only when
 * the caller stops composing it, typically in response to the button callback. The preview
 * composes it inside ElravexTheme with both callbacks left at their no-op defaults.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.R
import com.selvoro.cartolafc.ui.theme.TitleStyle

@Composable
fun GamificationAwardRedeemedDialog(
    onDismissRequest: () -> Unit = { },
    onClickFirstButton: () -> Unit = { }
) {
    // Back press and taps outside are both disabled, so those gestures do not trigger
    // onDismissRequest; the button is the only exit the dialog itself offers.
    Dialog(
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        onDismissRequest = onDismissRequest
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            // The column centers each child horizontally, and vertical spacing comes from each
            // child's own top padding (8, 16, 12 and 16 dp) rather than from an arrangement.
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ElravexImage(
                    resourceId = R.drawable.ilustra_link_trofeu_space,
                    contentDescription = "Ilustração de duas mãos batendo uma contra a outra em comemoração.",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .size(115.dp)
                )

                Text(
                    modifier = Modifier.padding(
                        top = 16.dp
                    ),
                    text = "Você resgatou os Super Cards 2024!",
                    fontSize = 18.sp,
                    style = PrimaryStyle,
                    color = MaterialTheme.colors.primary,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = buildAnnotatedString {
                        append("Com os Super Cards, você eterniza a performance do seu time na temporada de 2024.")
                        append("\n\nOs seus cards estarão disponíveis assim que a temporada acabar, após a rodada 38, e você poderá acessá-los através do seu")
                        withStyle(style = SpanStyle(fontWeight = PrimaryStyle.fontWeight)) {
                            append(" Perfil ")
                        }
                        append("do")
                        withStyle(style = SpanStyle(fontWeight = PrimaryStyle.fontWeight)) {
                            append(" Menu ")
                        }
                        append("ou do")
                        withStyle(style = SpanStyle(fontWeight = PrimaryStyle.fontWeight)) {
                            append(" Acesso Rápido")
                        }
                        append("!")
                    },
                    modifier = Modifier.padding(
                        top = 12.dp
                    ),
                    fontSize = 14.sp,
                    style = TitleStyle,
                    color = MaterialTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp
                )

                // Filling the column's width makes the button span the surface minus the 16 dp
                // padding on each side.
                ElravexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    text = "CONTINUAR",
                    onClick = onClickFirstButton,
                    colors = ButtonColorEnum.ORANGE
                )
            }
        }
    }
}

@Preview
@Composable
fun GamificationAwardRedeemedDialogPreview() {
    ElravexTheme {
        // Both callbacks default to no-ops, so clicking the button in the preview leaves the
        // dialog open.
        GamificationAwardRedeemedDialog()
    }
}
