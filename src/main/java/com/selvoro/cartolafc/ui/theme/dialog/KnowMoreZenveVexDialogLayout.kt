/*
 * Shows a modal "Super Cards" explainer: an image, a centred title, three check-marked rows of
 * text and a full-width orange button, all stacked in one padded column on a themed surface. The
 * layout keeps no state, so it is visible for exactly as long as the caller keeps composing it.
 * Back press and outside taps do not close it, which leaves the button, through onClickButton, as
 * the way out that the layout itself offers.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * Both callbacks default to no-ops, so the preview can call it with no arguments. To hide the
 * dialog, the caller must stop composing it, usually from onClickButton.
 */
@Composable
fun KnowMoreZenveVexDialogLayout(
    onDismissRequest: () -> Unit = {},
    onClickButton: () -> Unit = {},
) {
    // With both dismiss flags false, back press and outside taps do not trigger onDismissRequest.
    // If onClickButton does not remove this composable from composition, the dialog stays on
    // screen.
    Dialog(
        onDismissRequest,
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // The corner shape comes from MaterialTheme, so it matches the app only inside
        // ElravexTheme, as in the preview below.
        Surface(shape = MaterialTheme.shapes.medium) {
            // The 32dp padding applies on every side. Centre alignment places each child (image,
            // title, the three rows taken as whole blocks, and the button) in the middle of the
            // column's width.
            Column(
                modifier = Modifier.padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ElravexImage(
                    resourceId = R.drawable.fan_cards,
                    contentDescription = "Imagem de 3 cards em formato de leque",
                )
                Text(
                    "Como funcionam os Super Cards",
                    modifier = Modifier.padding(top = 25.dp),
                    color = MaterialTheme.colors.primary,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = PrimaryStyle,
                )
                // Top alignment keeps the check icon level with the first line of a wrapped text.
                // The 10dp spacing is the gap between icon and text.
                Row(
                    modifier = Modifier.padding(top = 25.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Padding comes after the 12dp size, so it sits inside the 12dp box: the icon
                    // is drawn in the lower 9dp, shifted 3dp down to meet the text line.
                    // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                    Icon(
                        painter = painterResource(id = R.drawable.green_check_icon),
                        contentDescription = "\u00cdcone verde de conferido",
                        modifier = Modifier
                            .width(12.dp)
                            .height(12.dp)
                            .padding(top = 3.dp),
                        tint = Color.Unspecified,
                    )
                    // The "\n" forces a line break after "seus" whatever the width, and the rest
                    // wraps normally. Left alignment sets these rows apart from the centred title.
                    Text(
                        "Cartoleiros PRO recebem seus\ncards ao final do ano e eles ficam dispon\u00edveis em qualquer temporada",
                        color = MaterialTheme.colors.primary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Left,
                        style = TitleStyle,
                    )
                }
                // This row repeats the first one except for its text. A change to spacing, icon
                // size or style has to be made in all three rows.
                Row(
                    modifier = Modifier.padding(top = 25.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.green_check_icon),
                        contentDescription = "\u00cdcone verde de conferido",
                        modifier = Modifier
                            .width(12.dp)
                            .height(12.dp)
                            .padding(top = 3.dp),
                        tint = Color.Unspecified,
                    )
                    Text(
                        "Neles, voc\u00ea encontrar\u00e1 informa\u00e7\u00f5es sobre a sua performance nas temporadas.",
                        color = MaterialTheme.colors.primary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Left,
                        style = TitleStyle,
                    )
                }
                // This is the third copy of the same row layout, with only the text changed.
                Row(
                    modifier = Modifier.padding(top = 25.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.green_check_icon),
                        contentDescription = "\u00cdcone verde de conferido",
                        modifier = Modifier
                            .width(12.dp)
                            .height(12.dp)
                            .padding(top = 3.dp),
                        tint = Color.Unspecified,
                    )
                    Text(
                        "Voc\u00ea pode salvar seus cards,  compartilhar com seus amigos e comparar os resultados!",
                        color = MaterialTheme.colors.primary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Left,
                        style = TitleStyle,
                    )
                }
                // fillMaxWidth spans the column's inner width, which is its width minus 64dp of
                // horizontal padding. The 30dp top padding gives a larger gap above the button
                // than the 25dp between rows. onClickButton is passed through unchanged.
                ElravexButton(
                    "OBA, ENTENDI!",
                    onClickButton,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp),
                    colors = ButtonColorEnum.ORANGE,
                )
            }
        }
    }
}

/**
 * The default no-op callbacks are used here, so the button does nothing in the preview.
 */
@Preview(showBackground = true)
@Composable
private fun DefaultPreview() {
    // The dialog is wrapped in ElravexTheme so MaterialTheme colors and shapes resolve as they do
    // in the app.
    ElravexTheme(
        content = { KnowMoreZenveVexDialogLayout() },
    )
}
