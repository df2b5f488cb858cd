/*
 * Draws the fixed header of the sponsored-league onboarding screen: a centred column with an image
 * from a drawable resource, a title and a subtitle. It takes no parameters and holds no state, so
 * every text shown is hard-coded here and only the theme colours vary.
 */
package com.selvoro.cartolafc.brasavik.onboarding.view.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles
import androidx.compose.ui.unit.sp

@Composable
fun HeaderLayout() {
    // fillMaxWidth together with CenterHorizontally centres the image and both texts across the
    // full width, and the 16dp top padding separates the header from whatever sits above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ElravexImage(
            resourceId = R.drawable.ic_prized_league_money,
            contentDescription = "Homem de pele negra com cabelo black power com um raio raspado na lateral, vestindo uma blusa preta com um cordao de cruz jogando dinheiro para o alto"
        )
        Text(
            modifier = Modifier
                .padding(top = 16.dp),
            text = "Ligas Premiadas!",
            style = TextStyles.PrimaryStyle,
            color = MaterialTheme.colors.onSurface,
            fontSize = 18.sp
        )
        // Only the subtitle sets textAlign Center: the column centres the Text box, but lines that
        // wrap inside it would otherwise start at the left. lineHeight 18sp over fontSize 14sp
        // spaces those wrapped lines.
        Text(
            modifier = Modifier
                .padding(top = 8.dp),
            text = "Tá a fim de disputar prêmios durante a temporada? Participe das ligas e concorra!",
            style = TextStyles.TitleStyle,
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            lineHeight = 18.sp,
        )
    }
}
