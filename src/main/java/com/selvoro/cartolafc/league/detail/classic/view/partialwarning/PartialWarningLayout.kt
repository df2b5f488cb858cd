/*
 * Shows a bordered notice that leagues above 100 teams have no partial ranking, with an
 * illustration laid over the card's left side. The Box stacks its children in declaration order,
 * so the image, declared after the card, is drawn on top of it. Only the card receives the
 * caller's modifier, and the outer box always fills the available width.
 */
package com.selvoro.cartolafc.league.detail.classic.view.partialwarning

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun PartialWarningLayout(modifier: Modifier = Modifier) {
    // The card is aligned to the bottom and the image to the top start, so an image taller than
    // the card rises above the card's top edge while the card stays at the box's bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier applies here and not to the Box, so outside sizing or padding
        // affects the card alone. The 1.dp border with zero elevation draws the card as an
        // outline.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp),
            backgroundColor = Color.Unspecified,
            border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.onSecondary),
            elevation = 0.dp
        ) {
            // Start padding leaves room for the illustration overlapping the card
            Text(
                text = "Cartoleiro, ligas acima de 100 times não possuem ranking parcial",
                modifier = Modifier.padding(start = 113.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                color = MaterialTheme.colors.onSecondary,
                fontSize = 12.sp,
                style = TextStyles.TitleStyle
            )
        }

        // The 32.dp start padding places the image 16.dp inside the card's left border, because
        // the card itself is inset 16.dp horizontally.
        ElravexImage(
            resourceId = R.drawable.ic_league_illustration_warning,
            contentDescription = "Ilustração de uma mulher com o cabelo preso da cor loira mexendo no telefone",
            modifier = Modifier
                .padding(start = 32.dp),
        )
    }
}

/**
 * Shows the layout with its default modifier inside ElravexTheme for the IDE preview.
 */
@Preview
@Composable
fun DefaultPreview() {
    ElravexTheme {
        PartialWarningLayout()
    }
}
