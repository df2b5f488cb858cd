/*
 * Shows a modal dialog telling the user they have reached the free limit of favorite athletes,
 * with the limit written into the message. The caller passes in three callbacks: one for the PRO
 * button, one for the acknowledge button, and one handed to the dialog for dismiss requests.
 * Outside taps and Back don't close it, so the caller decides when to stop showing it, for example
 * from a button callback. The function keeps no state of its own.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The limit is used only in the message text, so limit 5 reads "limite de 5 atletas favoritos".
 * The no-op default callbacks let the dialog render with no arguments.
 */
@Composable
fun FavoriteFreeLimitDialogLayout(
    limit: Int = 5,
    onDismissRequest: () -> Unit = {},
    onClick: () -> Unit = {},
    onTouchPointProClick: () -> Unit = {}
) {
    // With both dismiss flags false, neither an outside tap nor Back triggers onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            dismissOnBackPress = false
        )
    ) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImage(
                    resourceId = R.drawable.img_favorite_limit_dialog,
                    contentDescription = "",
                    modifier = Modifier.padding(top = 24.dp),
                )

                Text(
                    text = "Ihh craque, limite atingido!",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    style = TextStyles.PrimaryStyle
                )

                // The text fills the width and is centered, so wrapped lines stay centered under
                // the title.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 24.dp,
                            top = 12.dp
                        ),
                    text = "Você atingiu o seu limite de $limit atletas favoritos. Seja PRO e aumente o seu limite!",
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    style = TextStyles.TitleStyle,
                    textAlign = TextAlign.Center
                )

                // This button calls onTouchPointProClick, not onClick, and uses the button's
                // default colors.
                ElravexButton(
                    text = "SEJA PRO",
                    onClick = onTouchPointProClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            top = 24.dp,
                            end = 24.dp
                        )
                )

                // This button calls onClick and uses WHITE colors. Its bottom padding gives the
                // card its lower margin.
                ElravexButton(
                    text = "ENTENDI",
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            top = 8.dp,
                            end = 24.dp,
                            bottom = 24.dp
                        ),
                    colors = ButtonColorEnum.WHITE
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        // The preview uses every default, so it shows limit 5 with buttons that do nothing.
        FavoriteFreeLimitDialogLayout()
    }
}
