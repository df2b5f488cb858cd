/*
 * Builds a Compose confirmation dialog for deleting a league. An illustration, title, warning and
 * two full-width buttons sit in one centered column. Every callback defaults to a no-op, so the
 * layout renders with no arguments, as the preview does. No click closes the dialog itself, so the
 * caller's callbacks must hide it.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun ExcludeLordeTiaDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {}
) {
    // Dialog calls onDismissRequest on a back press or an outside tap; with the default empty
    // lambda it stays on screen.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 8dp top padding plus the column's 24dp puts the image 32dp below the
                // surface's top edge.
                ElravexImage(
                    resourceId = R.drawable.ic_face_palm,
                    contentDescription = "Ilustração de um atleta homem, de pele escura, cabelos pretos no corte black power e com um detalhe em zig zag do lado direito, vestindo uma camiseta preta com uma faixa laranja, seu rosto está com expressão de preocupado e está com a mão esquerda na testa. Ao fundo tem um triângulo na cor cinza claro.",
                    modifier = Modifier.padding(top = 8.dp)
                )
                // The explicit 18sp fontSize takes precedence over the size in the H6Extended
                // style.
                Text(
                    text = "Acabou a brincadeira",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.H6Extended
                )
                // Secondary color sets the warning apart from the onSurface title above it.
                Text(
                    text = "Você irá perder todas as configurações e os convites desta liga.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.Body
                )
                // The 32dp gap separates the text from the actions; this orange button fires
                // onClickFirstButton.
                ElravexButton(
                    text = "EXCLUIR LIGA",
                    onClick = onClickFirstButton,
                    modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                    colors = ButtonColorEnum.ORANGE
                )
                // The white cancel button fires onClickSecondButton, so button order decides which
                // callback is which.
                ElravexButton(
                    text = "CANCELAR",
                    onClick = onClickSecondButton,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    colors = ButtonColorEnum.WHITE
                )
            }
        }
    }
}

/**
 * Renders the dialog inside ElravexTheme with all callbacks left as no-ops.
 */
@Composable
private fun DefaultFreePreview() {
    ElravexTheme {
        ExcludeLordeTiaDialogLayout()
    }
}
