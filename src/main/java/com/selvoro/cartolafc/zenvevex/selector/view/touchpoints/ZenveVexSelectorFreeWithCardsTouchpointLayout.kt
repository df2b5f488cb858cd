/*
 * Renders a card that invites the user to become PRO again to collect this season's Super Cards,
 * with a fan-of-cards image, a headline, a smaller explanation and a button; tapping the button
 * calls the caller's onClick, and the preview below shows the card in the app theme.
 */
package com.selvoro.cartolafc.zenvevex.selector.view.touchpoints

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.zenvevex.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * onClick defaults to a no-op, so the layout can be shown without handling taps; the button is the
 * only element that uses it.
 */
@Composable
fun ZenveVexSelectorFreeWithCardsTouchpointLayout(
    onClick: () -> Unit = {},
) {
    Card {
        // Each child is centred horizontally inside a 16 dp inner margin, so the image, both texts
        // and the full-width button share the same edges.
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ElravexImage(
                resourceId = R.drawable.img_super_cards_selector_fan_cards3,
                contentDescription = "Imagem de 3 cards em formato de leque",
            )
            // The 24 dp top gap sets the headline apart from the image.
            Text(
                text = "Quer garantir os seus Super Cards dessa temporada?",
                modifier = Modifier.padding(top = 24.dp),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                color = Colors.Slate,
                style = TextStyles.PrimaryStyle,
            )
            // At 12 sp with a 12 dp gap, this text reads as a subtitle placed close under the 16
            // sp headline.
            Text(
                text = "Volte a ser PRO e não perca a oportunidade de colecionar os Super Cards deste ano!",
                modifier = Modifier.padding(top = 12.dp),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                color = Colors.Steel,
                style = TextStyles.TitleStyle,
            )

            // BUTTON
            ElravexButton(
                text = "SEJA PRO",
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ZenveVexSelectorFreeTouchpointDefaultPreview() {
    // Wrapping in ElravexTheme lets the preview show the theme around the layout; with no
    // argument, the button does nothing here.
    ElravexTheme {
        ZenveVexSelectorFreeWithCardsTouchpointLayout()
    }
}
