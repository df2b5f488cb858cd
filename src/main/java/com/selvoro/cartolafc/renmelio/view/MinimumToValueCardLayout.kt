/*
 * Draws a themed promo card for the "minimum to value" feature, shown in place of real content. A
 * centred header sits above a rounded surface holding an icon, a title, a description, a
 * decorative image and two full-width buttons. The caller supplies the two button actions as
 * lambdas, and the card keeps no state of its own.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.renmelio.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Both callbacks default to empty lambdas, so a caller that omits one gets a button that does
 * nothing when tapped.
 */
@Composable
fun MinimumToValueEmptyStateCardLayout(
    goToMarket: () -> Unit = {},
    goToMastercatMore: () -> Unit = {},
) {
    // Width fills the parent and height wraps the content, so the card grows with its texts. The
    // 24dp bottom padding separates it from whatever follows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.background)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The parent column aligns children to the start, so this modifier's CenterHorizontally
        // overrides that for the header alone.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(MaterialTheme.colors.background),
            text = "EXCLUSIVIDADE ELRAVEX PRO",
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle
        )
        // The Surface takes its colour from the Material theme default, which sets the card apart
        // from the column's background. The 10dp padding insets it from the screen edges.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp, horizontal = 10.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 16.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ElravexImage(R.drawable.ic_bestoftheyear, modifier = Modifier.padding(bottom = 4.dp))

                Text(
                    text = "M\u00cdNIMO PARA VALORIZAR",
                    color = MaterialTheme.colors.onSecondary,
                    fontSize = 12.sp,
                    style = TextStyles.PrimaryStyle
                )

                // TextAlign.Center is needed for wrapped lines: the column centres the Text box,
                // but without it each line inside would still start at the left.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "Saiba quanto os atletas v\u00e3o precisar valorizar na pr\u00f3xima rodada.",
                    color = MaterialTheme.colors.onSecondary,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                ElravexImage(R.drawable.button_decorator, modifier = Modifier.padding(bottom = 4.dp))

                // The 16dp vertical padding spaces this button from the decorator image above and
                // from the second button below.
                ElravexButton(
                    "VER MERCADO DE ATLETAS",
                    onClick = goToMarket,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    fontSize = 10.sp
                )

                // Uses the white button style with a right-arrow icon and the theme's onSecondary
                // text colour, so it reads as the secondary action.
                ElravexButton(
                    "VER OS MAIS ESCALADOS",
                    onClick = goToMastercatMore,
                    modifier = Modifier.fillMaxWidth(),
                    buttonColor = ButtonColorEnum.WHITE,
                    iconImage = R.drawable.ic_seta_right,
                    fontSize = 10.sp,
                    textColor = MaterialTheme.colors.onSecondary
                )
            }
        }
    }
}
