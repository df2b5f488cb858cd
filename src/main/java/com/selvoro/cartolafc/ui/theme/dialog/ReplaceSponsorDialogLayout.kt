/*
 * Shows a modal dialog telling the user they can only take part with the sponsor passed in as
 * sponsorName, offering to change sponsors or cancel. The caller supplies the name and three
 * callbacks. The dialog only reports user actions through them and never hides itself. A preview
 * renders it inside ElravexTheme with a sample sponsor name.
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
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.R
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * Keeps no state of its own. The dialog stays on screen while this is composed, so the caller must
 * stop composing it to close it. With the default no-op callbacks, nothing inside the dialog can
 * close it.
 */
@Composable
fun ReplaceSponsorDialogLayout(
    sponsorName: String,
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
) {
    // A back press or a tap outside reaches only onDismissRequest. The CANCELAR button goes
    // through onClickSecondButton instead, so a caller that wants every exit to close the dialog
    // must handle both.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        Surface(shape = MaterialTheme.shapes.medium) {
            // The Column has no vertical arrangement, so the top paddings on each child (16, 8, 24
            // and 12 dp) are the only gaps between elements. The texts and image are centered,
            // while the fillMaxWidth buttons span the inner width left after the 32 dp padding.
            Column(
                modifier = Modifier
                    .padding(all = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImage(
                    resourceId = R.drawable.il_atleta_adao,
                    contentDescription = "Ilustração de um atleta homem, de pele escura, cabelos pretos no corte black power e com um detalhe em zig zag do lado direito, vestindo uma camiseta preta com uma faixa laranja, seu rosto está com expressão de preocupado e está com a mão esquerda na testa. Ao fundo tem um triângulo na cor cinza claro."
                )
                // sponsorName is inserted as is into both texts, so the caller controls its casing
                // and wording.
                Text(
                    text = "Só pra quem é $sponsorName!",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = PrimaryStyle,
                    modifier = Modifier.padding(top = 16.dp)
                )
                Text(
                    text = "Troque um dos seus patrocinadores para $sponsorName para poder participar",
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TitleStyle,
                    modifier = Modifier.padding(top = 8.dp)
                )
                // The green button is the confirming action and reports through
                // onClickFirstButton.
                ElravexButton(
                    text = "TROCAR PATROCINADORES",
                    onClick = onClickFirstButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    colors = ButtonColorEnum.GREEN,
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

/**
 * Uses the default no-op callbacks, so the buttons do nothing in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        ReplaceSponsorDialogLayout(
            sponsorName = "Patrocinador Exemplo"
        )
    }
}
