/*
 * Shows a modal confirmation dialog for deleting a league. It has an illustration, a heading, a
 * warning that the league's settings and invites will be lost, and two stacked full-width buttons.
 * The composable keeps no state: every user action goes to one of three caller-supplied callbacks,
 * and all three default to doing nothing. Neither button closes the dialog by itself, so the
 * caller must stop composing it to hide it.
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
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * The empty-lambda defaults let the dialog be composed with no arguments, as the preview does.
 */
@Composable
fun ExcludeDranoRaLayout(
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
) {
    // With the default dialog properties, a back press or a tap outside calls onDismissRequest.
    // The window only goes away when the caller removes this call from composition.
    Dialog(onDismissRequest = onDismissRequest) {
        // Dialog draws no background of its own, so this Surface provides the rounded medium-shape
        // container behind the content.
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            // Vertical gaps come from each child's top padding, not from the arrangement.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ElravexImage(
                    resourceId = R.drawable.fan_league_terminate,
                    contentDescription = "Ilustração de um atleta homem, de pele escura, cabelos pretos no corte black power e com um detalhe em zig zag do lado direito, vestindo uma camiseta preta com uma faixa laranja, seu rosto está com expressão de preocupado e está com a mão esquerda na testa. Ao fundo tem um triângulo na cor cinza claro.",
                    modifier = Modifier.padding(top = 8.dp),
                )

                Text(
                    text = "Acabou a brincadeira",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = PrimaryStyle,
                )

                Text(
                    text = "Você irá perder todas as configurações e os convites desta liga.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TitleStyle,
                )

                // fillMaxWidth runs before padding, so the 32dp top gap sits inside the full-width
                // bounds of the button.
                ElravexButton(
                    text = "EXCLUIR LIGA",
                    onClick = onClickFirstButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp),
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
