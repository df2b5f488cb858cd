/*
 * Shows a modal alert telling the user that the favorite athletes limit was reached, with an
 * image, a title, a message and a single confirm button. The caller supplies the limit shown in
 * the message and the callbacks. The dialog stays on screen while this composable is in
 * composition, so the caller hides it by no longer calling it.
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
import com.selvoro.cartolafc.ui.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The limit is only interpolated into the message text. onClick reaches only the button, and
 * onDismissRequest reaches only the Dialog.
 */
@Composable
fun FavoriteProLimitDialogLayout(
    limit: Int = 5,
    onDismissRequest: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // Back press and outside taps are both disabled, so neither of them triggers onDismissRequest.
    // The button is the user's way out.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top padding of 24 dp mirrors the button's bottom padding of 24 dp, framing
                // the content evenly.
                ElravexImage(
                    resourceId = R.drawable.obrelix_alert,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 24.dp)
                )
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = "Ihh craque, limite atingido!",
                    color = MaterialTheme.colors.primary,
                    fontSize = 18.sp,
                    style = TextStyles.PrimaryStyle
                )
                // fillMaxWidth lets TextAlign.Center center the wrapped lines across the whole
                // card. With the default limit of 5, the text reads "limite de 5 atletas
                // favoritos".
                Text(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp, end = 24.dp),
                    textAlign = TextAlign.Center,
                    text = "Você atingiu o seu limite de $limit atletas favoritos. Revise os seus atletas que você já adicionou.",
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    style = TextStyles.TitleStyle
                )
                // Clicking does not close the dialog by itself. The onClick handler must stop
                // composing this dialog.
                ElravexButton(
                    modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 24.dp),
                    text = "ENTENDI",
                    onClick = onClick,
                    colors = ButtonColorEnum.ORANGE
                )
            }
        }
    }
}

/**
 * Renders the dialog with its defaults: limit 5 and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    ElravexTheme{
        FavoriteProLimitDialogLayout()
    }
}
