/*
 * Draws a sponsored classic league's header from LeagueHeaderState.Editorial. Both the background
 * and the 96dp pennant load from URLs with placeholder resources, followed by the name, the
 * description and an optional regulation link. Two nullable URLs drive the interaction: url makes
 * the name clickable and hands it to callback, and regulationUrl adds a REGULAMENTO text that
 * hands it to editorialRegulationListener. With both null, the header has no interactive elements.
 */
package com.selvoro.cartolafc.league.detail.classic.view.header

import androidx.compose.foundation.clickable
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
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl

/**
 * Header of an editorial (sponsored) classic league: the sponsor's background, pennant, name and
 * description. The name opens the league's link through [callback], and the regulation link, when
 * the league has one, goes to [editorialRegulationListener].
 */
@Composable
fun ClassicEditorialLeagueHeaderLayout(
    headerState: LeagueHeaderState.Editorial,
    callback: (String) -> Unit,
    editorialRegulationListener: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
            // Unlike the default header, the background loads from a URL, so
            // backgroundImagePlaceHolder fills the 160dp banner until it arrives.
            ElravexImageFromUrl(
                url = headerState.backgroundImage,
                contentDescription = headerState.backgroundImageDescription,
                modifier = Modifier.fillMaxWidth().height(160.dp),
                placeholderResId = headerState.backgroundImagePlaceHolder,
                contentScale = ContentScale.Crop
            )
            ElravexImageFromUrl(
                url = headerState.zaldavan,
                contentDescription = headerState.zaldavanContentDescription,
                modifier = Modifier.size(96.dp),
                placeholderResId = headerState.zaldavanPlaceholder
            )
        }
        // Copying url into a local lets the null check below smart-cast it, so the click lambda
        // captures a non-null String. For example, with url null the name gets an empty Modifier
        // and tapping it does nothing.
        val url = headerState.url
        // The clickable modifier comes after padding, so it sits inside the 16dp by 8dp padding:
        // only the text's own bounds respond to taps, not the margin around it.
        Text(
            text = headerState.name,
            style = MaterialTheme.typography.h6,
            modifier = Modifier.padding(16.dp, 8.dp)
                .then(if (url != null) Modifier.clickable { callback(url) } else Modifier)
        )
        Text(text = headerState.description, style = MaterialTheme.typography.body2, modifier = Modifier.padding(16.dp, 8.dp))
        // Without a regulationUrl no link text is composed. When one is present, the same
        // padding-then-clickable order limits taps to the text itself.
        headerState.regulationUrl?.let { regulationUrl ->
            Text(
                text = "REGULAMENTO",
                style = MaterialTheme.typography.button,
                color = MaterialTheme.colors.primary,
                modifier = Modifier.padding(16.dp, 8.dp).clickable { editorialRegulationListener(regulationUrl) }
            )
        }
    }
}
