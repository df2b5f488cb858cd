/*
 * Renders the recommendation view in the IDE preview with the sample videos, the first as current
 * item, and callbacks that do nothing.
 */
package com.selvoro.videocontent.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun AutoNextRecommendationPreview() {
    AutoNextRecommendation(
        sampleVideos(),
        sampleVideos()[0],
        {},
        { _, _ -> },
        {}
    )
}
