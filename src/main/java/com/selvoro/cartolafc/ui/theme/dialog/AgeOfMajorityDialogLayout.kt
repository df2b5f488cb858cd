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
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Asks for confirmation that the user is of age before a sponsor restricted to adults is chosen.
 * Closing is left to the caller, as in the other sponsor dialogs.
 */
@Composable
fun AgeOfMajorityDialogLayout(
    imageUrl: String,
    imageContentDescription: String,
    onDismissRequest: (() -> Unit)? = null,
    onClickConfirm: (() -> Unit)? = null,
    onClickCancel: (() -> Unit)? = null
) {
    Dialog(onDismissRequest = { onDismissRequest?.invoke() }) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImageFromUrl(url = imageUrl, contentDescription = imageContentDescription)

                Text(
                    text = "Este patrocinador é exclusivo para maiores de 18 anos.",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle
                )

                ElravexButton(
                    text = "TENHO 18 ANOS OU MAIS",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    colors = ButtonColorEnum.ORANGE,
                    onClick = { onClickConfirm?.invoke() })

                ElravexButton(
                    text = "CANCELAR",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    colors = ButtonColorEnum.WHITE,
                    onClick = { onClickCancel?.invoke() })
            }
        }
    }
}
