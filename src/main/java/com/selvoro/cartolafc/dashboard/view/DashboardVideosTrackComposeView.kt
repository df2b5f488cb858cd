/*
 * Hosts a Compose section showing a list of video tracks inside a classic Android view hierarchy.
 * The title, label and tracks properties are Compose state, so assigning them recomposes
 * DashboardVideosTrackLayout inside Theme. Play, share and see-more clicks leave the layout
 * through callback properties that callers can replace at any time.
 */
package com.selvoro.cartolafc.dashboard.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.ab.client.sdk.model.GloboABChosenExperiment
import com.selvoro.cartolafc.ui.theme.Theme

class DashboardVideosTrackComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var title: String? by mutableStateOf(null)
    var label: String? by mutableStateOf(null)
    var tracks: List<Track>? by mutableStateOf(null)
    /**
     * Gets the track position, the index of the clicked item, the video id and the experiment
     * context, all forwarded from the layout.
     */
    var onClickPlay: ((trackPosition: Int, itemClicked: Int, idVideo: String, videoContext: GloboABChosenExperiment?) -> Unit) =
        { _, _, _, _ -> }
    var onClickShare: ((url: String, position: Int) -> Unit) = { _, _ -> }
    var onClickSeeMoreVideos: (() -> Unit) = { }

    @Composable
    override fun Content() {
        Theme {
            // Renders only when title and tracks are both non-null; an empty list still reaches
            // the layout.
            title?.let { safeTitle ->
                tracks?.let { safeTracks ->
                    DashboardVideosTrackLayout(
                        title = safeTitle,
                        tracks = safeTracks,
                        sectionLabel = label,
                        onPlay = { trackPosition, itemClicked, id, videoContext ->
                            onClickPlay.invoke(trackPosition, itemClicked, id, videoContext)
                        },
                        onShare = { url, position -> onClickShare.invoke(url, position) },
                        onSeeMore = { onClickSeeMoreVideos.invoke() }
                    )
                }
            }
        }
    }
}
