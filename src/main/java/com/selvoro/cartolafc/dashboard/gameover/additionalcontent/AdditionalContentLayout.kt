/*
 * Renders the game-over screen's extra-content section: AdditionalContentLayout draws a fixed
 * header, then one AdditionalContentItem per entry in list order. Each item is a tappable row with
 * an image, a title and subtitle, and a link-out icon. Nothing here opens url or uses tracker; the
 * tapped AdditionalContent is handed back through the callback for the caller to act on. A preview
 * shows the layout with its default entries inside the app theme.
 */
package com.selvoro.cartolafc.dashboard.gameover.additionalcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.dashboard.R
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun AdditionalContentItem(item: AdditionalContent, onClick: (AdditionalContent) -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp)
            .clickable(onClick = { onClick(item) })
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ElravexImage(
                drawableId = item.imageRes,
                contentDescription = item.imageDescription,
                modifier = Modifier.size(75.dp)
            )

            Column(
                modifier = Modifier.weight(1f, true)
            ) {
                Text(
                    text = item.title,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = ElravexTypography.itemTitle,
                )
                Text(
                    text = item.subtitle,
                    color = MaterialTheme.colors.onSecondary,
                    fontSize = 12.sp,
                    style = ElravexTypography.itemSubtitle
                )
            }

            // The icon has no click handler of its own, so taps on it reach the Surface's
            // clickable.
            Icon(
                painter = painterResource(id = R.drawable.ic_link_out),
                contentDescription = "Acessar",
                modifier = Modifier.size(16.dp),
                tint = ElravexColors.accent
            )
        }
    }
}

/**
 * The defaults supply two sample entries, so the layout can be called with no arguments, as the
 * preview does. Both entries share one image and one tracker label.
 */
@Composable
fun AdditionalContentLayout(
    items: List<AdditionalContent> = listOf(
        AdditionalContent(
            imageRes = R.drawable.gameover_big_hat,
            imageDescription = "",
            title = "Cartolão 2022",
            subtitle = "Resumo dos altos e baixos da temporada",
            url = "https://www.google.com",
            tracker = Label.GAME_OVER_ADDITIONAL_CONTENT_BIG_HAT
        ),
        AdditionalContent(
            imageRes = R.drawable.gameover_big_hat,
            imageDescription = "",
            title = "Editoria Gato Mestre",
            subtitle = "Análises estatísticas e notícias da Copa",
            url = "https://www.google.com",
            tracker = Label.GAME_OVER_ADDITIONAL_CONTENT_BIG_HAT
        )
    ),
    onClickAdditionalItem: (AdditionalContent) -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(bottom = 2.dp),
            text = "AQUI O FUTEBOL NÃO PARA",
            color = MaterialTheme.colors.onBackground,
            fontSize = 12.sp,
            style = ElravexTypography.headerTitle,
        )
        // Every entry is composed at once in a plain Column, with no lazy list. An empty list
        // leaves only the header.
        items.forEach { item -> AdditionalContentItem(item, onClickAdditionalItem) }
    }
}

/**
 * showBackground puts a plain background behind the preview.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    ElravexTheme {
        AdditionalContentLayout()
    }
}
