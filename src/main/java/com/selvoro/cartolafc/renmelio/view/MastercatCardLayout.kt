/*
 * Builds a stateless Compose promo card for the Gato Mestre section. It has a centred header on a
 * full-width primary-coloured band, then a rounded surface holding a logo, two intro texts and two
 * tappable item cards. Each item card hands its own fixed URL to the navigation callback the
 * caller supplies. The callbacks default to no-ops, so the layout also renders with no arguments,
 * as the preview does.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.renmelio.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Each callback receives the URL of the item card that was tapped, so the caller decides how to
 * open it.
 */
@Composable
fun RenmeLioMasterCatCardLayout(
    navigateToArticleTips: (String) -> Unit = {},
    navigateToArticlePoints: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = MaterialTheme.colors.primary,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {

        // The child align overrides the column's Alignment.Start for this header only, so only the
        // header is centred.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(
                    color = MaterialTheme.colors.primary,
                    shape = RectangleShape
                ),
            text = "EXPLORE O GATO MESTRE",
            color = MaterialTheme.colors.onPrimary,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle
        )

        // The 10dp horizontal padding insets the rounded surface from the edges of the primary
        // band, leaving the band colour visible as a margin.
        Surface(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 10.dp)
        ) {
            // The height wraps the content, so SpaceBetween adds no extra gaps and the children
            // stack in call order. Each child is centred horizontally, while the text inside the
            // item cards stays left-aligned.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the logo as decorative, so accessibility
                // services skip it.
                ElravexImage(
                    resourceId = R.drawable.ic_gatomestre_logo,
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 4.dp),
                )
                Text(
                    text = "SAIBA MAIS DETALHES",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = TextStyles.PrimaryStyle
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "Dados, estatísticas e comparações exclusivas PRO.",
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = TextStyles.TitleStyle
                )
                // The tips and points cards differ only in their texts, URL and callback. Swapping
                // the callbacks would open the wrong article.
                MasterCatItemCard(
                    title = "Dicas da rodada",
                    description = "Análises e dicas pós-rodada para você se atualizar",
                    url = "https://articles.example/#analises",
                    onClick = navigateToArticleTips
                )
                MasterCatItemCard(
                    title = "Potencial de pontos",
                    description = "Jogadores com melhor desempenho rodada",
                    url = "https://articles.example/#potencial-de-pontos",
                    onClick = navigateToArticlePoints
                )
            }
        }
    }
}

/**
 * Renders one tappable entry; the url is not displayed and is only passed to onClick.
 */
@Composable
fun MasterCatItemCard(
    title: String,
    description: String,
    url: String,
    onClick: (String) -> Unit = {},
) {
    // Modifier order matters here: clickable comes after padding, so only the inset area reacts to
    // taps and the outer 8dp/10dp margin does not.
    Surface(
        shape = RoundedCornerShape(4.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp, horizontal = 10.dp)
            .clickable { onClick(url) }
    ) {
        // Top arrangement keeps the title directly above the description with no spacing between
        // them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.secondary,
                fontSize = 12.sp,
                style = TextStyles.PrimaryStyle
            )
            Text(
                text = description,
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                style = TextStyles.TitleStyle
            )
        }
    }
}

/**
 * Renders the card with its default no-op callbacks inside ElravexTheme, so the MaterialTheme
 * colours come from that theme.
 */
@Composable
private fun RenmeLioMasterCatCardPreview() {
    ElravexTheme {
        RenmeLioMasterCatCardLayout()
    }
}
