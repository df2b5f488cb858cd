/*
 * Builds a Compose screen that lists the benefits of a PRO subscription above a full-width
 * call-to-action button. ElravexProLayout places a LazyColumn of five fixed ElravexProItem rows
 * inside a Column, with the button below it. Each item pairs a star icon with a title and a
 * description. The caller's onClick is passed only to the button.
 */
package com.selvoro.cartolafc.touchpointpro.banner.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.touchpointpro.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

@Composable
fun ElravexProLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        // weight(1f) gives the list whatever height is left after the button is measured, so the
        // list scrolls instead of pushing the button off-screen. The Offscreen compositing
        // strategy draws the list into its own layer, and the drawWithContent block only calls
        // drawContent.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent { drawContent() },
            contentPadding = PaddingValues(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The items are hard-coded, and their order here is the order they appear on screen.
            item {
                ElravexProItem(
                    title = "Mais ligas para competir",
                    description = "10 ligas clássicas, 10 ligas pontos corridos, 10 mata-mata e mais desafios para competir com os amigos"
                )
            }
            item {
                ElravexProItem(
                    title = "Assistente de Escalação do Gato Mestre",
                    description = "O Gato Mestre analisa a sua escalação! Veja dicas sobre os atletas que você escalou."
                )
            }
            item {
                ElravexProItem(
                    title = "Central PRO",
                    description = "Acesse uma área dedicada a quem assina o Elravex PRO, para facilitar a consulta dos seus benefícios exclusivos."
                )
            }
            item {
                ElravexProItem(
                    title = "Sem publicidade",
                    description = "Navegue sem propagandas e banners."
                )
            }
            item {
                ElravexProItem(
                    title = "Mínimo para valorizar",
                    description = "Saiba o mínimo para valorizar dos atletas e acompanhe nas parciais se estão valorizando ou desvalorizando."
                )
            }
        }
        // The padding covers only the start, end and bottom; the space above the button comes from
        // the list's 24.dp content padding.
        ElravexButton(
            text = "QUERO SER PRO",
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}

/**
 * The modifier applies only to the outer Row, not to the icon or the text column.
 */
@Composable
fun ElravexProItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // A null contentDescription marks the star as decorative for accessibility. The 4.dp top
        // padding lowers it to line up with the title text.
        ElravexImage(
            resourceId = R.drawable.ic_star,
            contentDescription = null,
            modifier = Modifier.padding(top = 4.dp)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The explicit fontSize and color take precedence over the matching values in
            // PrimaryStyle.
            Text(
                text = title,
                color = MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                style = PrimaryStyle
            )
            // The 16.sp line height on 14.sp text keeps wrapped description lines close together.
            Text(
                text = description,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                lineHeight = 16.sp,
                style = TitleStyle
            )
        }
    }
}

/**
 * The preview uses the default MaterialTheme and the default no-op onClick.
 */
@Preview
@Composable
private fun ElravexProLayoutPreview() {
    MaterialTheme {
        ElravexProLayout()
    }
}
