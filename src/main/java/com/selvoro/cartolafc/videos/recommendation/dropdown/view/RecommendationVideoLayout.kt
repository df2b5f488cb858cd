/*
 * Renders a collapsible list of recommended videos driven by a RecommendationVideosViewModel. A
 * header row shows the title, the subtitle and an arrow, and tapping it flips a remembered
 * expanded flag. The flag's new value is also reported to the caller. While the list is expanded,
 * each video gets a row with a 96 by 54 dp thumbnail, its title and its duration. A tap on a row
 * reports that video's data together with its position.
 */
package com.selvoro.cartolafc.videos.recommendation.dropdown.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.experiments.GloboABChosenExperiment
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl

/**
 * The round's video recommendations: a header with the title and subtitle that opens and closes
 * the list, starting as items.initialStateOpen says. A tap on a video passes its id, its position
 * and its experiment.
 */
@Composable
fun RecommendationVideoLayout(
    items: RecommendationVideosViewModel,
    onClickItem: (Int, Int, GloboABChosenExperiment?) -> Unit,
    onClickExpand: (Boolean) -> Unit
) {
    // Keyed on items, so a different view-model object resets the flag to its initialStateOpen,
    // while recompositions with the same object keep the user's toggle.
    var expanded by remember(items) { mutableStateOf(items.initialStateOpen) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The flag flips before the callback, so onClickExpand receives the new state:
                    // a closed list tapped reports true.
                    expanded = !expanded
                    onClickExpand(expanded)
                }
                .padding(16.dp)
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = items.getTitle())
                Text(text = items.getSubTitle())
            }
            Text(text = if (expanded) "▲" else "▼")
        }
        if (expanded) {
            // index counts from 0 in recommendationVideos order and becomes onClickItem's second
            // argument.
            items.recommendationVideos.forEachIndexed { index, video ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClickItem(video.videoId, index, video.experimentVideoRecommendation) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // 96 by 54 dp is a 16:9 frame, and ic_capa_video is passed as the placeholder
                    // resource.
                    ElravexImageFromUrl(
                        url = video.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(width = 96.dp, height = 54.dp),
                        placeholderResId = R.drawable.ic_capa_video
                    )
                    Column {
                        Text(text = video.title)
                        Text(text = video.duration)
                    }
                }
            }
        }
    }
}
