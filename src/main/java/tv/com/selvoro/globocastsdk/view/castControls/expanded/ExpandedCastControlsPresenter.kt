/*
 * Drives the expanded cast screen's views on top of the shared cast controls presenter, adding the
 * seek bar, mute, subtitle, language and playback time parts. It holds the view, and that view as
 * an activity context, only through weak references. During construction it registers itself as
 * the seek bar's listener, and when a drag ends it turns the bar's position into a fraction for
 * the view's seekTo. Every display update is posted through runOnView, which uses the activity's
 * UI thread when it is still alive and ThreadDispatcher otherwise. The empty and playing states
 * show or hide the controls and move the controls layout's bottom constraint.
 */
package tv.com.selvoro.globocastsdk.view.castControls.expanded

import utils.ActivityRunnable
import utils.DrawableTinter
import playback.PlaybackTime

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.RequestManager

import java.lang.ref.WeakReference

import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher
import tv.com.selvoro.globocastsdk.view.castControls.CastControlsPresenter
import tv.com.selvoro.globocastsdk.view.castControls.viewModels.PlaybackState

class ExpandedCastControlsPresenter(
        view: ExpandedCastControlsView,
        requestManager: RequestManager
) :
        CastControlsPresenter(requestManager),
        SeekBar.OnSeekBarChangeListener {

    interface ExpandedCastControlsView : CastControlsPresenter.CastControlsView {

        val playbackTimeContainer: FrameLayout?

        val languageSettingsView: LinearLayout?

        val playbackControlsLayout: ConstraintLayout?

        val muteButton: ImageButton?

        fun seekTo(progress: Float)

        val subtitleButton: ImageButton?
    }

    /**
     * contextReference holds the view only when it is an Activity; for any other view it is empty,
     * so runOnView falls back to ThreadDispatcher.
     */
    override val viewReference = WeakReference<CastControlsPresenter.CastControlsView>(view)
    override val contextReference = WeakReference<Context>(view as? Activity)

    /**
     * Must stay below viewReference's declaration, because Kotlin runs initializers in order and
     * viewReference would not be set yet.
     */
    init {
        viewReference.get()?.seekBar?.setOnSeekBarChangeListener(this)
    }

    /**
     * Null once the activity is collected or when the view does not implement the expanded
     * interface, so every use below is skipped quietly.
     */
    private val view: ExpandedCastControlsView?
        get() = viewReference.get() as? ExpandedCastControlsView

    /**
     * The subtitle and mute buttons are shown or hidden together.
     */
    private fun setControlsVisibility(visibility: Int) {
        view?.subtitleButton?.setVisibility(visibility)
        view?.muteButton?.setVisibility(visibility)
    }

    override fun displayLanguageSettingsAvailability(languageSettingsAvailable: Boolean) {
        runOnView {
            this.view?.languageSettingsView?.visibility = visibilityOf(languageSettingsAvailable)
        }
    }

    override fun displayPlaybackTimeEmptyState() {
        runOnView {
            // The base empty-state update runs inside the same posted block, so the base and
            // expanded changes are applied in one pass on the UI thread.
            super.displayPlaybackTimeEmptyState()
            setControlsVisibility(visibilityOf(false))
            this.view?.playbackTimeContainer?.visibility = visibilityOf(false)
            this.view?.playbackControlsLayout?.let { controlsView ->
                (controlsView.parent as? ConstraintLayout)?.let { container ->
                    ConstraintSet().apply {
                        // Cloning copies the container's current constraints, so applyTo changes
                        // only the controls' bottom connection.
                        clone(container)
                        // anchors the controls' bottom (4) to the parent's bottom (0)
                        connect(controlsView.id, 4, 0, 4)
                        applyTo(container)
                    }
                }
            }
        }
    }

    override fun displayPlaybackTime(playbackTime: PlaybackTime) {
        runOnView {
            // This reverses the empty state: the base time display runs, then the controls and
            // time container become visible again.
            super.displayPlaybackTime(playbackTime)
            setControlsVisibility(visibilityOf(true))
            this.view?.playbackTimeContainer?.visibility = visibilityOf(true)
            this.view?.playbackControlsLayout?.let { controlsView ->
                (controlsView.parent as? ConstraintLayout)?.let { container ->
                    this.view?.seekBar?.id?.let { _ ->
                        ConstraintSet().apply {
                            clone(container)
                            // -1 leaves the controls' bottom without an anchor
                            connect(controlsView.id, 4, -1, 4)
                            applyTo(container)
                        }
                    }
                }
            }
        }
    }

    override fun displayMuteState(state: PlaybackState) {
        runOnView {
            // Mute reuses the play/pause updater with the mute button, no loading indicator and
            // the unmute and mute icons; the base decides which icon fits the state.
            updatePlayPauseControls(
                state,
                this.view?.muteButton,
                null,
                R.drawable.ic_unmute_button,
                R.drawable.ic_mute_button
            )
        }
    }

    override fun updatePlayPauseControls(
        playbackState: PlaybackState,
        playPauseButton: ImageButton?,
        loadingIndicator: ProgressBar?,
        drawable: Int,
        playDrawable: Int
    ) {
        super.updatePlayPauseControls(
            playbackState,
            playPauseButton,
            loadingIndicator,
            drawable,
            playDrawable
        )
        // The icon set by the base is tinted again afterwards, but only while the context is still
        // alive.
        contextReference.get()?.let { context ->
            playPauseButton?.apply {
                this.drawable?.let {
                    DrawableTinter.tint(context, it)
                }
            }
        }
    }

    /**
     * When the context is an Activity, the block is wrapped with that activity and run on its UI
     * thread; otherwise it goes to the shared dispatcher.
     */
    override fun runOnView(block: () -> Unit) {
        (contextReference.get() as? Activity)?.run { runOnUiThread(ActivityRunnable(this, block)) }
                ?: ThreadDispatcher.dispatcher.runOnUI(block)
    }

    /**
     * Intentionally empty: seeking happens only when the drag ends, not for each progress step.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.apply {
            // The integer progress is divided by max as a float, for example 30 / 120 gives 0.25.
            view?.seekTo(progress.toFloat() / max)
        }
    }
}
