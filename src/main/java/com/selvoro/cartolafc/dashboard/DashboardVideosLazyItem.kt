/*
 * Chooses how to draw the recommended videos from the number of entries in RecommendationsState: a
 * track layout for two or more, a single-video card for exactly one. Each branch wires play, share
 * and see-more to small click classes that forward to the optional DashboardView.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.view.DashboardSingleVideoLayout
import com.selvoro.cartolafc.dashboard.view.DashboardView
import com.selvoro.cartolafc.dashboard.view.DashboardVideosTrackLayout
import recommendations.RecommendationsState

internal class DashboardVideosLazyItem(
    private val state: RecommendationsState,
    private val listener: DashboardView?,
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        // With zero videos neither branch runs, so the item draws nothing.
        if (state.videos.size > 1) {
            DashboardVideosTrackLayout(
                title = "O QUE ROLOU NO BRASILEIRÃO",
                viewModels = state.videos,
                onClickPlay = VideoTrackItemClick(listener),
                onClickShare = VideoTrackMessageClick(listener),
                onClickSeeMoreVideos = VideoTrackHideClick(listener),
            )
        } else if (state.videos.size == 1) {
            // The size check above guarantees an element exists, so first() cannot throw here.
            DashboardSingleVideoLayout(
                title = "O QUE ROLOU NO BRASILEIRÃO",
                viewModel = state.videos.first(),
                onClickPlay = VideoSingleLeagueClick(listener),
                onClickShare = VideoSingleMessageClick(listener),
                onClickSeeMoreVideos = VideoSingleHideClick(listener),
            )
        }
    }
}
