/*
 * Shows a modal promotional dialog with an icon, a headline, a paragraph of text, a two-row colour
 * legend and one full-width button. MinimumToValueProDialogLayout holds no state of its own. It
 * stays visible for as long as the caller keeps composing it. Both ways out, dismissal and the
 * button, are only passed on to the caller's lambdas. DefaultPreview renders it inside
 * ElravexTheme in light and dark modes.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * Both callbacks default to empty lambdas, so the dialog can be composed with no arguments, as the
 * preview does. With those defaults nothing ever closes it.
 */
@Composable
fun MinimumToValueProDialogLayout(
    onDismissRequest: () -> Unit = { },
    onClickFirstButton: () -> Unit = { }
) {
    // A back press and a tap outside both call onDismissRequest. The dialog stays on screen until
    // the caller stops composing it.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {
        // Surface takes the theme's surface colour by default, which the headline's onSurface
        // colour is paired with, and clips to the medium shape.
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            // Children stack from the top and are centred horizontally. The 16dp padding is the
            // only inset around the content.
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ElravexImage(
                    resourceId = R.drawable.ic_pro,
                    null,
                )
                // The headline sits 16dp below the icon. The explicit 18sp fontSize overrides any
                // size carried by ElravexTypography.title, because Text applies explicit
                // parameters on top of the style.
                Text(
                    text = "Seu time está rendendo cartoletas?",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.title,
                )
                // The embedded blank line splits the paragraph into two centred blocks.
                Text(
                    text = "Confira o quanto que cada um de seus atletas está valorizando ou desvalorizando durante as parciais!\n\n E aí, será que você está aumentando seu patrimônio?!",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = ElravexTypography.body,
                )
                // Each legend row puts a coloured label with an icon 4dp to its right, centred
                // vertically. Only this first row has top padding, so the second row sits directly
                // beneath it.
                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The positive accent colour marks this row, and the row below uses the
                    // negative one.
                    Text(
                        text = "valorizando:",
                        color = ThemeAccentColors.positive,
                        fontSize = 16.sp,
                        style = ElravexTypography.title,
                    )
                    ElravexImage(
                        resourceId = R.drawable.ic_pequena_seta_cima,
                        null,
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "desvalorizando:",
                        color = ThemeAccentColors.negative,
                        fontSize = 16.sp,
                        style = ElravexTypography.title,
                    )
                    ElravexImage(
                        resourceId = R.drawable.ic_pequena_seta_baixo,
                        null,
                    )

                }
                // The button only calls onClickFirstButton and does not dismiss the dialog itself.
                // Its 40dp top padding sets it apart from the legend.
                ElravexButton(
                    text = "SAIBA MAIS",
                    onClick = onClickFirstButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp),
                    colors = ButtonColorEnum.WHITE,
                )
            }
        }
    }
}

/**
 * Two previews render the same layout, the second with night mode set.
 */
@Preview(name = "Light Theme")
@Preview(name = "Dark Theme", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
@Suppress("FunctionName", "LongMethod")
private fun DefaultPreview() {
    ElravexTheme {
        MinimumToValueProDialogLayout()
    }
}
