/*
 * Hosts a Compose layout inside a classic Android view. It shows a single video from a state
 * holder and passes item clicks out through a settable callback.
 */
package com.selvoro.cartolafc.videos.clubscomparison.view.single

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.videos.clubscomparison.view.ClubsComparisonVideoViewModel
import kotlin.jvm.JvmOverloads

class ClubsComparisonSingleVideoComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var onClickItem: (videoId: Int) -> Unit = {}
    /**
     * This is Compose state, so assigning a new value recomposes Content. While it holds null, the
     * theme renders nothing.
     */
    private val selectedVideo = mutableStateOf<ClubsComparisonVideoViewModel?>(null)

    @Composable
    override fun Content() {
        ElravexTheme {
            selectedVideo.value?.let { selectedVideo ->
                ClubsComparisonSingleVideoLayout(
                    selectedVideo = selectedVideo,
                    onClickItem = ::onClick
                )
            }
        }
    }

    /**
     * Because the layout gets a bound method reference, onClickItem is read at click time, so
     * replacing the callback after composition still takes effect.
     */
    private fun onClick(videoId: Int) {
        onClickItem(videoId)
    }
}
