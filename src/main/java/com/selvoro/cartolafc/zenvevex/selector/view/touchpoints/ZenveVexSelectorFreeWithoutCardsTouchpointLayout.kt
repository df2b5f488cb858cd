/*
 * Renders a centered promotional column for users without cards: an illustration, a headline, body
 * copy, two full-width buttons and a closing note. It holds no state; each button only forwards
 * its tap to a caller-supplied lambda, and both lambdas default to no-ops. A preview shows the
 * layout inside the app theme.
 */
package com.selvoro.cartolafc.zenvevex.selector.view.touchpoints

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.zenvevex.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.ubuntuMedium
import com.selvoro.cartolafc.ui.theme.ubuntuRegular

@Preview
@Composable
fun ZenveVexSelectorFreeWithoutCardsTouchpointDefaultPreview() {
    ElravexTheme {
        // The trailing lambda binds to the last parameter, onClickSecondButton, so the first
        // button keeps its default no-op.
        ZenveVexSelectorFreeWithoutCardsTouchpointLayout {
        }
    }
}

/**
 * The long string literals below would otherwise trip the line-length lint rule.
 */
@Suppress("MaxLineLength")
@Composable
fun ZenveVexSelectorFreeWithoutCardsTouchpointLayout(
    onClickFirstButton: () -> Unit = { },
    onClickSecondButton: () -> Unit = { },
) {
    Surface {
        // The 16dp padding applies on every side, and the fillMaxWidth buttons span the padded
        // width. Horizontal centering only moves children narrower than that width, such as the
        // image and the text blocks.
        Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The content description gives screen readers a spoken label for the illustration.
            ElravexImage(R.drawable.ill_super_cards_3_card_fan, contentDescription = "Imagem de 3 cards em formato de leque")
            Text(
                text = "Seja PRO e eternize sua performance na temporada!",
                modifier = Modifier.padding(top = 24.dp),
                style = ubuntuMedium,
                fontSize = 16.sp,
                color = Colors.Slate,
                textAlign = TextAlign.Center,
            )
            // The 12dp top padding is half the 24dp gap above the headline, so the headline and
            // body read as one block. The "\n\n" puts a blank line between the two paragraphs.
            Text(
                text = "Quem é PRO recebe, ao final de cada temporada, um conjunto de cards virtuais com as estatísticas do " +
                    "seu time durante o ano.\n\nAcesse os seus Super Cards sempre que quiser. " +
                    "Colecione, compartilhe e compare com os seus amigos!",
                modifier = Modifier.padding(top = 12.dp),
                style = ubuntuRegular,
                fontSize = 12.sp,
                color = Colors.Steel,
                textAlign = TextAlign.Center,
            )
            // The first button is explicitly white, while the second keeps ElravexButton's default
            // color. Only the first and second buttons' top padding separates them.
            ElravexButton(
                text = "CONHEÇA OS CARDS",
                onClick = onClickFirstButton,
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                colors = ButtonColorEnum.WHITE,
            )
            ElravexButton(
                text = "SEJA PRO",
                onClick = onClickSecondButton,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
            // This note sits below both buttons, set off by a 16dp gap.
            Text(
                text = "Os Super Cards só estão disponíveis para as temporadas em que você foi PRO, a partir de 2022.",
                modifier = Modifier.padding(top = 16.dp),
                style = ubuntuRegular,
                fontSize = 12.sp,
                color = Colors.Steel,
                textAlign = TextAlign.Center,
            )
        }
    }
}
