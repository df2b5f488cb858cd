/*
 * Binds cast-session data onto a weakly held controls screen. Each display call reads the view
 * through viewReference inside runOnView, which subclasses implement to pick the thread. Once the
 * view is gone or clearCastView has run, these calls do nothing. Playback-time updates and the
 * play/pause state work together through the time label: the empty-time state blanks that text,
 * and displayPlayPauseState then leaves the button alone so it stays hidden. The seek bar's
 * progress drawable switches between an enabled and a disabled look, and the last resource applied
 * is cached so it is not loaded again.
 */
package tv.com.selvoro.globocastsdk.view.castControls

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import java.lang.ref.WeakReference
import media.MediaItem
import device.CastDevice
import playback.PlaybackTime
import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.view.castControls.viewModels.PlaybackState

abstract class CastControlsPresenter(private val requestManager: RequestManager): CastControlsContract {

    abstract val viewReference: WeakReference<CastControlsView>
    abstract val contextReference: WeakReference<Context>
    abstract fun runOnView(block: () -> Unit)

    interface CastControlsView {
        val mediaTitleView: TextView?
        val deviceNameView: TextView?
        val posterView: ImageView?
        val loadingIndicator: ProgressBar?
        val playPauseButton: ImageButton?
        val playbackTimeView: TextView?
        val seekBar: SeekBar?
        val emptyStateView: TextView?
        fun finish()
    }

    /**
     * Resource id last set as the seek bar's progress drawable; it stays null until the first swap
     * succeeds.
     */
    private var progressIconRes: Int? = null

    final override fun displayPlayPauseState(playbackState: PlaybackState) {
        runOnView {
            // An empty time label means the empty state is showing, so a null button is passed and
            // only the loading indicator changes, which keeps the hidden play/pause button hidden.
            val textIsEmpty = isTextEmpty()
            val viewOrNull = if (!textIsEmpty) {
                 viewReference.get()?.playPauseButton
            } else null

            val indicatorOrNull = viewReference.get()?.loadingIndicator

            updatePlayPauseControls(
                state = playbackState,
                imageButton = viewOrNull,
                progressBar = indicatorOrNull,
                playRes = R.drawable.ic_play_image_view_bg,
                pauseRes = R.drawable.ic_pause_image_view_bg
            )
        }
    }

    final override fun displayMedia(media: MediaItem) {
        runOnView {
            viewReference.get()?.mediaTitleView?.text = media.title
            // The Glide request manager loads the poster asynchronously into the image view.
            viewReference.get()?.posterView?.let {
                requestManager
                    .load(media.posterUrl)
                    .into(it)
            }
        }
    }

    final override fun displayDeviceInfo(device: CastDevice) {
        runOnView {
            viewReference.get()?.deviceNameView?.text = device.name
        }
    }
    final override fun dismiss() {
        runOnView {
            viewReference.get()?.finish()
        }
    }

    final override fun displayMediaEmptyState() {
        runOnView {
            // Having no media closes the screen rather than showing an empty layout.
            dismiss()
        }
    }

    /**
     * After clearing, every viewReference.get() returns null, so all later display calls become
     * no-ops.
     */
    open fun clearCastView() {
        viewReference.clear()
    }
    override fun displayPlaybackTimeEmptyState() {
        runOnView {
            viewReference.get()?.emptyStateView?.visibility = visibilityOf(true)
            viewReference.get()?.playPauseButton?.visibility = visibilityOf(false)
            // Blanking this text is what makes isTextEmpty true for later play/pause updates.
            viewReference.get()?.playbackTimeView?.text = ""
            viewReference.get()?.seekBar?.apply {
                    // In the empty state the bar is drawn full and disabled.
                    progress = max
                    isEnabled = false
                    updateProgressIcon(R.drawable.clicplay_progress_background_disabled)
            }
        }
    }

    override fun displayPlaybackTime(playbackTime: PlaybackTime) {
        runOnView {
            val timeText = "${TimeFormatter.format(playbackTime.currentTime)} / ${TimeFormatter.format(playbackTime.duration)}"
            viewReference.get()?.playbackTimeView?.text = timeText
            viewReference.get()?.emptyStateView?.visibility = visibilityOf(false)
            viewReference.get()?.playPauseButton?.visibility = visibilityOf(true)
            viewReference.get()?.seekBar?.apply {
                    visibility = View.VISIBLE
                    // progress is a fraction of the bar, so 0.25 with max 100 gives 25; toInt
                    // truncates, so 0.999 gives 99.
                    progress = (playbackTime.progress * max).toInt()
                    isEnabled = true
                    updateProgressIcon(R.drawable.clicplay_progress_background)
            }
        }
    }

    private fun updateProgressIcon(res: Int) {
        val seekBar = viewReference.get()?.seekBar ?: return
        val context = contextReference.get() ?: return
        // Skips the reload when the same drawable is already applied. If the view or context is
        // gone, it returns before caching, so the next call tries again.
        if (progressIconRes != null && progressIconRes == res) return
        progressIconRes = res
        seekBar.progressDrawable = ContextCompat.getDrawable(context, res)
    }

    private fun isTextEmpty(): Boolean = viewReference.get()?.playbackTimeView?.text.isNullOrEmpty()

    /**
     * Uses GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    protected fun visibilityOf(condition: Boolean): Int {
        return if (condition) View.VISIBLE
       else View.GONE
    }

    /**
     * Open so subclasses can override it. OFF shows the play icon and ON shows the pause icon; any
     * other state keeps the current icon. LOADING swaps the button for the loader, while ON, for
     * example, shows the button with the pause icon and hides the loader.
     */
    open fun updatePlayPauseControls(
        state: PlaybackState,
        imageButton: ImageButton?,
        progressBar: ProgressBar?,
        playRes: Int,
        pauseRes: Int
    ) {
        when (state) {
            PlaybackState.OFF -> imageButton?.setImageResource(playRes)
            PlaybackState.ON -> imageButton?.setImageResource(pauseRes)
            else -> Unit
        }

        val shouldShowLoader = state == PlaybackState.LOADING
        progressBar?.visibility =
            visibilityOf(shouldShowLoader)
        imageButton?.visibility =
            visibilityOf(!shouldShowLoader)
    }
}
