/*
 * Draws the header of a user's classic league from a LeagueHeaderState.Default. A 160dp banner
 * centres a 96dp pennant over a local background image. Name, an optional privacy line and the
 * description follow, stacked in a full-width column. The only interactive element is the
 * edit-pennant button, which is composed only when the state's flag is set and passes its click
 * straight to callback.
 */
package com.selvoro.cartolafc.league.detail.classic.view.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl

/**
 * Header of a user's classic league: background, pennant, name, privacy and description; the
 * owner also gets the button that edits the pennant, which calls [callback].
 */
@Composable
fun ClassicDefaultLeagueHeaderLayout(headerState: LeagueHeaderState.Default, callback: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
            // The background comes from a drawable resource id and is cropped to fill the
            // full-width, 160dp banner.
            ElravexImage(
                resourceId = headerState.backgroundImage,
                contentDescription = headerState.backgroundImageDescription,
                modifier = Modifier.fillMaxWidth().height(160.dp),
                contentScale = ContentScale.Crop
            )
            // zaldavan is a URL loaded into a fixed 96dp square, with zaldavanPlaceholder given as
            // its placeholder resource.
            ElravexImageFromUrl(
                url = headerState.zaldavan,
                contentDescription = headerState.zaldavanContentDescription,
                modifier = Modifier.size(96.dp),
                placeholderResId = headerState.zaldavanPlaceholder
            )
        }
        Text(text = headerState.name, style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp, 8.dp))
        // A null privacy omits the caption and its padding entirely, so the description moves up
        // directly under the name.
        headerState.privacy?.let {
            Text(text = it, style = MaterialTheme.typography.caption, modifier = Modifier.padding(horizontal = 16.dp))
        }
        Text(text = headerState.description, style = MaterialTheme.typography.body2, modifier = Modifier.padding(16.dp, 8.dp))
        // When the flag is false no button is composed, so this header never invokes callback.
        if (headerState.showEditZaldavanButton) {
            ElravexButton(
                text = "EDITAR FLÂMULA",
                onClick = callback,
                modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                colors = ButtonColorEnum.WHITE
            )
        }
    }
}
