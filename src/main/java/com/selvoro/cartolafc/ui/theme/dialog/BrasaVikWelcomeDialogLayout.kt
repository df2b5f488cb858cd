/*
 * Shows a modal welcome dialog for a league: two stacked images, two centered lines of text and a
 * full-width button, laid out top to bottom. The caller passes the league name, an image URL with
 * a placeholder drawable, and two callbacks. The dialog keeps no state of its own, so it stays on
 * screen for as long as the caller keeps composing it. Back press and outside taps go to
 * onDismissRequest, while the button goes to onClickFirstButton.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Modal welcome shown after joining a prized league, with the league zaldavan over a confetti
 * illustration.
 */
@Composable
fun BrasaVikWelcomeDialog(
    leagueName: String,
    zaldavanUrl: String,
    @DrawableRes zaldavanPlaceholderResId: Int,
    onDismissRequest: () -> Unit = {},
    onClickFirstButton: () -> Unit = {}
) {
    // Back press and taps outside both call onDismissRequest. With the default empty lambda
    // nothing happens, so the caller has to stop composing the dialog to close it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // The medium theme shape gives the dialog its rounded background, and the bare Modifier
        // lets the content decide the size.
        Surface(
            modifier = Modifier,
            shape = MaterialTheme.shapes.medium,
        ) {
            // The 32dp padding applies on every side, and each child is centered horizontally in
            // the order it is listed.
            Column(
                modifier = Modifier.padding(all = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This fixed 120dp square is the shared frame that both images are positioned in.
                Box(
                    modifier = Modifier.size(120.dp)
                ) {
                    // Box stacks children in order, so the confetti is drawn first and the zaldavan
                    // on top of it.
                    ElravexImage(
                        resourceId = R.drawable.confetti_layer,
                        contentDescription = "Ilustra\u00e7\u00e3o de confetes coloridos"
                    )

                    // The 60dp width is applied before size, so it bounds the later size: the
                    // zaldavan ends up 60dp wide and 80dp tall, pinned to the bottom of the 120dp
                    // box.
                    ElravexImageFromUrl(
                        modifier = Modifier.width(60.dp).size(80.dp).align(Alignment.BottomCenter),
                        url = zaldavanUrl,
                        contentDescription = "Fl\u00e2mula da liga",
                        placeholderResId = zaldavanPlaceholderResId
                    )
                }

                // The league name is joined by plain concatenation, so the sentence always ends
                // with it. The explicit color and fontSize take precedence over the matching
                // values in TextStyles.PrimaryStyle.
                Text(
                    modifier = Modifier.padding(
                        top = 16.dp
                    ),
                    text = "Oba! Agora voc\u00ea est\u00e1 na " + leagueName,
                    color = MaterialTheme.colors.primary,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle
                )

                // This is a fixed message in the onSurface color, placed 8dp below the title and
                // styled with TitleStyle.
                Text(
                    modifier = Modifier.padding(
                        top = 8.dp
                    ),
                    text = "Aproveite! N\u00e3o esque\u00e7a de escalar toda a rodada, v\u00e1rios pr\u00eamios aguardam por voc\u00ea!",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                // The padding comes after fillMaxWidth, so the 24dp top gap sits inside the
                // full-width slot. Tapping the button calls only onClickFirstButton, not
                // onDismissRequest.
                ElravexButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 24.dp
                        ),
                    text = "CONCLUIR",
                    colors = ButtonColorEnum.ORANGE,
                    onClick = onClickFirstButton
                )
            }
        }
    }
}

/**
 * The preview renders with a background so the dialog can be seen against it.
 */
@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        // No callbacks are passed, so the default no-op lambdas apply and taps do nothing in the
        // preview.
        BrasaVikWelcomeDialog(
            leagueName = "Liga Exemplo",
            zaldavanUrl = "",
            zaldavanPlaceholderResId = R.drawable.placeholder_scudo_altavista,
        )
    }
}
