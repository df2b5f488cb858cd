/*
 * Draws one tornezo match in a column: a fixed two-line headline, the championship name, and a
 * 150dp field box where the home crest, a VS tag and the guest crest sit over a background image.
 * A null item switches every item-based part to its fallback. The name and the box's description
 * both become the "Em breve" text, and both crests use ic_no_shield. index and size feed only the
 * box's spoken description.
 */
package com.selvoro.cartolafc.dashboard.valsavio.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * One match of the field-hunch pager: the tornezo's championship over the field with both clubs' crests; the field reads
 * "Confronto [index] de [size]" and the match. No item gives the "Em breve" texts.
 */
@Composable
fun TornezoFieldItemLayout(
    item: ValsavioFieldItemViewModel? = null,
    index: Int = 0,
    size: Int = 0
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            text = "OS MELHORES CAMPEONATOS\n NO BOLÃO DO ELRAVEX",
            style = ElravexTypography.bodyBold,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.onSurface
        )
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp),
            text = item?.tornezoChampionshipName ?: "Em breve, os próximos confrontos",
            style = ElravexTypography.body,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.onSurface
        )
        // Item 2 of 5 with matchTitle T gives "Confronto 2 de 5 T"; with a null item the text is
        // the same "Em breve" line as the name above, whatever index and size are.
        val description = item?.let { "Confronto $index de $size ${it.matchTitle}" } ?: "Em breve, os próximos confrontos"
        // mergeDescendants with an explicit contentDescription makes the whole field one
        // accessibility node; the field image and both crests pass null descriptions, so only this
        // text is read.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .semantics(mergeDescendants = true) { contentDescription = description }
        ) {
            // The field image is anchored to the box's bottom at full width, so under FillWidth
            // its height follows its aspect ratio, and the crest row sits centred over it.
            ElravexImage(
                R.drawable.bg_field_tornezo,
                null,
                Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(horizontal = 16.dp),
                ContentScale.FillWidth
            )
            Row(
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // One placeholder serves both crests, taken from the item when there is one, else
                // ic_no_shield; orEmpty passes an empty string in place of a null crest URL.
                val placeholder = item?.crestPlaceholderResId ?: R.drawable.ic_no_shield
                ElravexImageFromUrl(item?.homeClubCrestUrl.orEmpty(), null, Modifier.width(90.dp), placeholderResId = placeholder, contentScale = ContentScale.FillWidth)
                // The field's description names the match, so the tag isn't read.
                Text(
                    text = "VS",
                    modifier = Modifier.clearAndSetSemantics {},
                    style = ElravexTypography.bodyBold,
                    fontSize = 36.sp,
                    color = MaterialTheme.colors.secondaryVariant
                )
                ElravexImageFromUrl(item?.guestClubCrestUrl.orEmpty(), null, Modifier.width(90.dp), placeholderResId = placeholder, contentScale = ContentScale.FillWidth)
            }
        }
    }
}
