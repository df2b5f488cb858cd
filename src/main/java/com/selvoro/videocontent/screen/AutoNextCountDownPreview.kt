/*
 * Renders the countdown view in the IDE preview with the sample videos, the first as current item,
 * and empty callbacks.
 */
package com.selvoro.videocontent.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun AutoNextCountDownPreview() {
    AutoNextCountDown(
        sampleVideos(),
        sampleVideos()[0],
        {},
        {},
        {}
    )
}
