/*
 * Renders the round's recommended videos as one lazy-list item and picks a layout by how many
 * videos the state holds. Two or more go to a track whose title includes state.round. Exactly one
 * goes to a single-video layout, and none renders nothing. Play, share and see-more taps are
 * forwarded to the DashboardView listener.
 */
package com.selvoro.cartolafc.dashboard

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.view.DashboardSingleVideoLayout
import com.selvoro.cartolafc.dashboard.view.DashboardView
import com.selvoro.cartolafc.dashboard.view.DashboardVideosTrackLayout
import recommendations.RecommendationsState
import androidx.compose.foundation.lazy.LazyItemScope

class RoundVideoItemContent(
    private val state: RecommendationsState,
    private val listener: DashboardView?
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The listener may be null, and then play, share and see-more taps are dropped.
        if (state.videos.size > 1) {
            // The track's play callback gives videoId before index, and the two are reordered here
            // because showLeagueSection takes the index first.
            DashboardVideosTrackLayout(
                title = "V\u00cdDEOS DA RODADA ${state.round}",
                viewModels = state.videos,
                onClickPlay = { videoId, index, duration, experiment ->
                    listener?.showLeagueSection(index, videoId, duration, experiment)
                },
                onClickShare = { shareUrl, index ->
                    listener?.showMessage(index, shareUrl)
                },
                onClickSeeMoreVideos = {
                    listener?.hideMessage()
                }
            )
        } else if (state.videos.size == 1) {
            // A single video has no position in a track, so its index is always sent as 0.
            DashboardSingleVideoLayout(
                viewModel = state.videos.first(),
                onClickPlay = { videoId, duration, experiment ->
                    listener?.showLeagueSection(0, videoId, duration, experiment)
                },
                onClickShare = { shareUrl ->
                    listener?.showMessage(0, shareUrl)
                },
                onClickSeeMoreVideos = {
                    listener?.hideMessage()
                }
            )
        }
    }
}
