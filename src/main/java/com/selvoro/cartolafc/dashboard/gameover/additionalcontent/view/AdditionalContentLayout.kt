/*
 * Renders the game-over dashboard's extra-content section: a fixed header followed by a vertical
 * list of tappable cards. AdditionalContentLayout draws the header and then one
 * AdditionalContentItem per list entry, giving each the same click callback. Each card shows the
 * item's image, title, description and a trailing chevron, and passes its own view model back to
 * the callback when tapped. DefaultPreview renders the layout with its default entries inside
 * ElravexTheme.
 */
package com.selvoro.cartolafc.dashboard.gameover.additionalcontent.view

import additionalcontent.AdditionalContentViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun AdditionalContentItem(item : AdditionalContentViewModel, onClick : (AdditionalContentViewModel) -> Unit) {
    // Clickable comes after the horizontal padding, so only the card itself responds to taps, not
    // the 16.dp margins beside it. Passing the item back lets one handler serve every card.
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).clickable { onClick(item) }) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp).padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // The image is always drawn at 75.dp square, whatever the drawable's own size.
            ElravexImage(item.imageResId, item.imageDescription, Modifier.size(75.dp))
            // Weight 1f gives the text column all the width the image and chevron leave, so the
            // chevron stays at the row's end even when the title is short.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(text = item.title, color = MaterialTheme.colors.onBackground, fontSize = 12.sp, style = TextStyles.ScoreSmall)
                Text(text = item.description, color = MaterialTheme.colors.primary, fontSize = 12.sp, style = TextStyles.CaptionSmall)
            }
            Icon(painter = painterResource(id = R.drawable.ic_arrow_chevron_right), contentDescription = "Acessar", modifier = Modifier.size(16.dp), tint = Colors.Red)
        }
    }
}

/**
 * Each default entry uses a placeholder image, an empty image description and the same label, so
 * calling the layout with no arguments still shows two cards. The default click handler does
 * nothing.
 */
@Composable
fun AdditionalContentLayout(
    items : List<AdditionalContentViewModel> = listOf(
        AdditionalContentViewModel(R.drawable.placeholder, "", "Cartolão 2022", "Resumo dos altos e baixos da temporada", "https://www.google.com", Label.GAME_OVER_ADDITIONAL_CONTENT_BIG_HAT),
        AdditionalContentViewModel(R.drawable.placeholder, "", "Editoria Gato Mestre", "Análises estatísticas e notícias da Copa", "https://www.google.com", Label.GAME_OVER_ADDITIONAL_CONTENT_BIG_HAT)
    ),
    onClickAdditionalItem : (AdditionalContentViewModel) -> Unit = {}) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "AQUI O FUTEBOL NÃO PARA", modifier = Modifier.padding(bottom = 2.dp), color = MaterialTheme.colors.secondary, fontSize = 12.sp, style = TextStyles.PrimaryStyle)
        // Cards appear in list order. An empty list shows only the header.
        items.forEach({item -> AdditionalContentItem(item, onClickAdditionalItem)})
    }
}

/**
 * This function only drives the tooling preview, calling the layout with its defaults.
 */
@Composable
@Preview
fun DefaultPreview() {
    ElravexTheme {
        AdditionalContentLayout()
    }
}
