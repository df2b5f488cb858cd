/*
 * Builds a fixed-height teaser banner with hardcoded Portuguese copy: a confetti-backed box holds
 * a row with a text column on the left and an image on the right. Colors come from the
 * MaterialTheme in effect where TaldaviaLayout is called. Callers therefore wrap it in
 * ElravexTheme, as both the Compose view and the preview do.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import br.com.ralratro.cartolafc.R

@Composable
fun TaldaviaLayout() {
    // Both colors are read once here so that the two Texts share the theme's surface pair, and the
    // banner's background and text contrast follow whatever theme wraps the call.
    val layoutColor = MaterialTheme.colors.surface
    val textColor = MaterialTheme.colors.onSurface

    // Modifier order matters here: background paints first, then the painter draws the confetti
    // over it, and Crop scales the drawable to cover the full-width by 150dp area while keeping
    // its aspect ratio.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .background(layoutColor)
            // Confetti drawn as the box background
            .paint(
                painter = painterResource(R.drawable.ic_confete_tornezo),
                contentScale = ContentScale.Crop
            )
    ) {
        // The vertical padding of 22dp on each side leaves 106dp of the 150dp height for the text
        // and image.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 20.dp, vertical = 22.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights split the width left after the 40dp horizontal padding in a 1 : 0.8 ratio;
            // on a 360dp-wide box 320dp remains, giving the text column about 177.8dp and the
            // image about 142.2dp.
            Column(
                modifier = Modifier.fillMaxHeight().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The explicit fontSize takes precedence over the size in the ElravexTypography
                // style.
                Text(
                    modifier = Modifier,
                    text = "VEM AÍ O BOLÃO!",
                    color = textColor,
                    fontSize = 28.sp,
                    style = ElravexTypography.headline
                )
                Text(
                    modifier = Modifier.padding(top = 6.dp),
                    text = "O Brasileirão acabou, mas em janeiro teremos um novo jogo para você.",
                    color = textColor,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start,
                    style = ElravexTypography.body
                )
            }
            ElravexImage(
                R.drawable.ic_tornezo_trophy,
                "Imagem representativa do campo de futebol com a taça, bola e duas bandeiras, simbolizando a emoção e a competição do bolão que está por vir.",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(0.8f),
                alignment = Alignment.Center
            )
        }
    }
}

@Preview
@Composable
private fun IncomingFeatureTaldaviaLayoutPreview() {
    ElravexTheme {
        TaldaviaLayout()
    }
}
