/*
 * Builds a modal age-confirmation dialog with Jetpack Compose, stacking a sponsor image in a card,
 * a Portuguese title and explanation, and two full-width buttons in one centered column. The
 * dialog holds no state and makes no decisions. Dismissal and each button press are only passed on
 * to the caller's lambdas, which default to doing nothing. A private preview renders it inside the
 * app theme with sample data.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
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
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The caller shows or hides the dialog by composing it or not. With the default empty callbacks, a
 * back press, an outside tap and both buttons all leave it on screen.
 */
@Composable
fun AgeOfMajorityDialogLayout(
    imageUrl: String,
    imageContentDescription: String,
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
) {
    // usePlatformDefaultWidth = true lets the platform cap the window width, so the buttons'
    // fillMaxWidth fills that capped width rather than the whole screen.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties =
            DialogProperties(
                usePlatformDefaultWidth = true,
            ),
    ) {
        // Surface gives the dialog window its medium rounded shape and a background, and the
        // onSurface title color below is meant to contrast with it.
        Surface(
            shape = MaterialTheme.shapes.medium,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A fixed 180 by 100 dp frame keeps the layout the same size whatever dimensions
                // the loaded image has, and the image itself is inset 8 dp inside it.
                Card(
                    modifier =
                        Modifier
                            .width(180.dp)
                            .height(100.dp),
                ) {
                    // Passes a bundled drawable as placeholderResId alongside the remote URL.
                    ElravexImageFromUrl(
                        url = imageUrl,
                        contentDescription = imageContentDescription,
                        modifier =
                            Modifier
                                .padding(8.dp),
                        placeholderResId = R.drawable.ic_elravex,
                    )
                }

                // Title and explanation use different colors, sizes and text styles, so the title
                // stands apart from the smaller explanation beneath it.
                Text(
                    modifier =
                        Modifier
                            .padding(
                                top = 16.dp,
                            ),
                    text = "Apenas para maiores!",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    style = TextStyles.PrimaryStyle,
                    textAlign = TextAlign.Center,
                )
                Text(
                    modifier =
                        Modifier
                            .padding(
                                top = 8.dp,
                            ),
                    text = "Para usar este patrocinador, você precisa confirmar a sua idade.",
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    style = TextStyles.TitleStyle,
                    textAlign = TextAlign.Center,
                )

                // Confirms the user is 18 or older. Both buttons share the orange colors, so only
                // their text and order tell them apart. The 32 dp top gap separates the actions
                // from the text, and the 12 dp gap below separates the two buttons.
                ElravexButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 32.dp,
                            ),
                    text = "TENHO 18 ANOS OU MAIS",
                    colors = ButtonColorEnum.ORANGE,
                    onClick = onClickFirstButton,
                )

                // Declares the user is under 18 and is handled only through onClickSecondButton.
                ElravexButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = 12.dp,
                            ),
                    text = "SOU MENOR DE 18 ANOS",
                    colors = ButtonColorEnum.ORANGE,
                    onClick = onClickSecondButton,
                )
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    ElravexTheme() {
        // Only the two required strings are given, so every callback keeps its no-op default in
        // the preview.
        AgeOfMajorityDialogLayout(
            imageUrl = "https://images.example/v1/AUTH_PLACEHOLDER/cms/image.png",
            imageContentDescription = "patrocinador exemplo"
        )
    }
}
