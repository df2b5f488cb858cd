/*
 * Builds a Compose card that advertises two prize offers and a "know more" action.
 * CentralElravexLeaguesCardLayout places a centered heading above a rounded Card. Inside the Card,
 * two ElravexLeagueItem rows and a button are stacked vertically. Its only parameter is the button
 * callback, which it hands straight to ElravexButton's onClick. ElravexLeagueItem places a
 * fixed-size image to the left of a column holding the title, description and price, and the
 * preview renders the card with night mode off and a pt-BR locale.
 */
package com.selvoro.cartolafc.renmelio.view

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * knowMoreButton defaults to an empty lambda, so the card can be shown, as the preview does, with
 * a button whose tap does nothing.
 */
@Composable
fun CentralElravexLeaguesCardLayout(
    knowMoreButton: () -> Unit = {},
) {
    // wrapContentHeight lets the column take the height of its children, and the 24dp bottom
    // padding leaves a gap below the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.background)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // align(CenterHorizontally) centers only this heading within the Column, and the Card
        // below stretches to full width regardless.
        Text(
            text = "PREMIAÇÕES DO ELRAVEX",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(MaterialTheme.colors.background),
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            style = PrimaryStyle
        )
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // Every text, amount and image of both items is fixed here, and both items show
                // the same price string.
                ElravexLeagueItem(
                    title = "SORTEIOS MENSAIS",
                    description = "Todo mês prêmios exclusivos para PRO.",
                    price = "R$ 5.000,00",
                    imageSrc = R.drawable.tinypicorchidean,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                )
                // Only this second item carries 25dp of bottom padding, which separates the items
                // from the button beneath them.
                ElravexLeagueItem(
                    title = "LIGA PRO",
                    description = "A cada rodada você pode ganhar até:",
                    price = "R$ 5.000,00",
                    imageSrc = R.drawable.tinypic,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(bottom = 25.dp)
                )
                ElravexButton(
                    text = "SAIBA MAIS",
                    onClick = knowMoreButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    textSize = 10.sp,
                )
            }
        }
    }
}

/**
 * The caller's modifier goes on the Row alone, while the inner image and column keep their own
 * fixed modifiers. imageSrc is an Int resource id such as R.drawable.tinypic.
 */
@Composable
fun ElravexLeagueItem(
    title: String,
    description: String,
    price: String,
    imageSrc: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image always takes a 60dp by 60dp box, and ContentScale.Fit scales the drawable to
        // fit inside it without cropping. A null contentDescription passes no text description for
        // the image.
        ElravexImage(
            imageSrc,
            contentDescription = null,
            modifier = Modifier
                .width(60.dp)
                .height(60.dp),
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center
        )
        // fillMaxWidth claims the Row width left after the 60dp image. The 20dp start padding sits
        // inside that space, and spacedBy puts 4dp between each pair of texts.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.onSecondary,
                fontSize = 12.sp,
                style = PrimaryStyle
            )
            Text(
                text = description,
                color = MaterialTheme.colors.onSecondary,
                fontSize = 12.sp,
                style = TitleStyle
            )
            // The price uses onSurface at 25sp, setting it apart from the 12sp onSecondary title
            // and description above it.
            Text(
                text = price, color = MaterialTheme.colors.onSurface, fontSize = 25.sp,
                style = PrimaryStyle
            )
        }
    }
}

@Composable
@Preview(
    name = "Light Mode",
    uiMode = UI_MODE_NIGHT_NO,
    locale = "pt-BR"
)
fun CentralElravexLeaguesCardPreview() {
    ElravexTheme(false) {
        // The preview passes no callback, so the button falls back to the default no-op lambda.
        CentralElravexLeaguesCardLayout()
    }
}
