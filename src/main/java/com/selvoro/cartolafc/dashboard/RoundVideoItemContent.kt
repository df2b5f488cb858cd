package com.selvoro.cartolafc.dashboard

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.dashboard.view.DashboardSingleVideoLayout
import com.selvoro.cartolafc.dashboard.view.DashboardView
import com.selvoro.cartolafc.dashboard.view.DashboardVideosTrackLayout
import recommendations.RecommendationsState
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Renders a round's videos. More than one video gives a titled track, exactly one gives a single
 * player, and none renders nothing.
 */
class RoundVideoItemContent(
    private val state: RecommendationsState,
    private val listener: DashboardView?
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The listener may be null, and then clicks and playback start or completion events are
        // dropped.
        if (state.videos.size > 1) {
            DashboardVideosTrackLayout(
                title = "V\u00cdDEOS DA RODADA ${state.round}",
                videos = state.videos,
                onVideoClickListener = { index, type, videoUrl, imageUrl ->
                    listener?.showLeagueSection(type, index, videoUrl, imageUrl)
                },
                onStarted = { videoUrl, roundNumber ->
                    listener?.showMessage(roundNumber, videoUrl)
                },
                onCompleted = {
                    listener?.hideMessage()
                }
            )
        } else if (state.videos.size == 1) {
            // A single video has no position in a track, so index and round number are always sent
            // as 0.
            DashboardSingleVideoLayout(
                video = state.videos.first(),
                onVideoClickListener = { type, videoUrl, imageUrl ->
                    listener?.showLeagueSection(type, 0, videoUrl, imageUrl)
                },
                onStarted = { videoUrl ->
                    listener?.showMessage(0, videoUrl)
                },
                onCompleted = {
                    listener?.hideMessage()
                }
            )
        }
    }
}
