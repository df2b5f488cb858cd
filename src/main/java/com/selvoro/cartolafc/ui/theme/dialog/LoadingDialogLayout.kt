/*
 * Shows a modal loading dialog with a spinner above the given message. Back press and outside taps
 * are turned off and the dismiss callback does nothing, so the dialog stays on screen until the
 * caller stops composing it. The preview renders it inside the app theme.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Layout for showing a loading dialog.
 *
 * @param text the text to show in the dialog.
 */
@Composable
fun LoadingDialogLayout(text: String) {
    // Since onDismissRequest is empty and both dismiss flags are false, the user cannot close this
    // dialog; only the caller can remove it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            // fillMaxWidth lets the centered spinner and label sit in the middle of the dialog,
            // with 26.dp padding on every side.
            Column(
                modifier = Modifier.fillMaxWidth().padding(26.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()

                // The top padding keeps the label apart from the spinner above it.
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 10.dp),
                    color = MaterialTheme.colors.primary,
                    style = TextStyles.PrimaryStyle
                )
            }
        }
    }
}

@Composable
@Preview
private fun DefaultPreview() {
    // The theme wrapper lets MaterialTheme shapes and colors resolve as they do in the app.
    ElravexTheme {
        LoadingDialogLayout(text = "Carregando...")
    }
}
