/*
 * Hosts a Compose section inside a classic Android view hierarchy. Callers assign title, label,
 * video and the click callbacks as properties, and Content draws DashboardSingleVideoLayout inside
 * Theme. The three data properties are Compose state, so assigning any of them recomposes the
 * view. The callbacks are plain properties that are read only when a click happens.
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

class DashboardSingleVideoComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var title: String? by mutableStateOf(null)
    var label: String? by mutableStateOf(null)
    var video: VideoItem? by mutableStateOf(null)
    /**
     * Defaults to a no-op, so taps before a caller assigns a handler do nothing.
     */
    var onClickPlay: ((positionClicked: Int, idVideo: String, videoContext: GloboABChosenExperiment?) -> Unit) =
        { _, _, _ -> }
    var onClickShare: ((url: String) -> Unit) = { _ -> }
    var onClickSeeMoreVideos: (() -> Unit) = { }

    @Composable
    override fun Content() {
        Theme {
            // Nothing is drawn until both title and video are non-null; a null label is passed
            // through to the layout unchanged.
            title?.let { safeTitle ->
                video?.let { safeVideo ->
                    DashboardSingleVideoLayout(
                        title = safeTitle,
                        video = safeVideo,
                        sectionLabel = label,
                        onPlay = { position, id, context -> onClickPlay.invoke(position, id, context) },
                        onShare = { url -> onClickShare.invoke(url) },
                        onSeeMore = { onClickSeeMoreVideos.invoke() }
                    )
                }
            }
        }
    }
}
