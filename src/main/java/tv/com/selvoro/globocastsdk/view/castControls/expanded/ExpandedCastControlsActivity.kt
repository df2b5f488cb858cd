/*
 * Builds the full-screen cast controls screen and links its buttons to playback actions. onCreate
 * inflates the layout, then creates a presenter that uses Glide and a controller that holds the
 * cast session and only a weak reference to that presenter. It then wires each button to the
 * controller, a routers' screen or finish. Each onResume registers the activity with both
 * Globocast routers and reloads the displayed data; onDestroy detaches the presenter and releases
 * the controller. The view properties are read by the presenter through its view interface, and
 * seekTo sends the presenter's seek fraction back to the controller.
 */
package tv.com.selvoro.globocastsdk.view.castControls.expanded

import utils.DrawableTinter
import session.CastSingletons
import androidx.appcompat.app.AppCompatActivity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import java.lang.ref.WeakReference

import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.view.castControls.CastControlsController
import tv.com.selvoro.globocastsdk.view.castControls.CastControlsDependencies
import tv.com.selvoro.globocastsdk.view.castControls.StopPlaybackAction
import tv.com.selvoro.globocastsdk.view.castControls.ToggleMuteStateAction
import tv.com.selvoro.globocastsdk.view.router.Globocast

class ExpandedCastControlsActivity : AppCompatActivity(), ExpandedCastControlsPresenter.ExpandedCastControlsView {

    /**
     * Each view property calls findViewById on every read instead of caching, so it yields null
     * before setContentView runs or when the layout lacks that id.
     */
    override val playbackTimeContainer: FrameLayout?
        get() = findViewById(R.id.layout_playback_time)

    override val seekBar: SeekBar?
        get() = findViewById(R.id.seekbar_progress)

    override val mediaTitleView: TextView?
        get() = findViewById(R.id.media_title)

    override val deviceNameView: TextView?
        get() = findViewById(R.id.device_name)

    override val playPauseButton: ImageButton?
        get() = findViewById(R.id.play_stop_btn)

    override val playbackTimeView: TextView?
        get() = findViewById(R.id.playback_time_text)

    override val posterView: ImageView?
        get() = findViewById(R.id.poster_view)

    override val loadingIndicator: ProgressBar?
        get() = findViewById(R.id.loading_indicator)

    override val muteButton: ImageButton?
        get() = findViewById(R.id.mute_btn)

    override val languageSettingsView: LinearLayout?
        get() = findViewById(R.id.language_options_btn)

    override val playbackControlsLayout: ConstraintLayout?
        get() = findViewById(R.id.layout_progressbar)

    override val subtitleButton: ImageButton?
        get() = findViewById(R.id.subtitle_options)

    override val emptyStateView: TextView?
        get() = findViewById(R.id.empty_state_message)
    /**
     * Both are set in onCreate; this field is the presenter's only strong owner here, because the
     * controller keeps it behind a WeakReference.
     */
    private var presenter: ExpandedCastControlsPresenter? = null
    private var controller: CastControlsController? = null

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expanded_controls)
        // Created after setContentView because the presenter's init attaches itself to seekBar,
        // which is only found once the layout is inflated.
        val presenter = ExpandedCastControlsPresenter(
                this,
                Glide.with(this)
        )
        // Without this assignment the presenter could be garbage collected, since the controller
        // below only holds it weakly.
        this.presenter = presenter
        controller = CastControlsController(
                CastControlsDependencies(CastSingletons.sessionManager, WeakReference(CastSingletons.castSession)),
                WeakReference(presenter)
        )
        // Clicks call the controller through the nullable field, so a click after onDestroy's
        // release still reaches the released controller but never fails on null.
        this.findViewById<ImageButton>(R.id.play_stop_btn)?.setOnClickListener {
            controller?.togglePlayingState()
        }
        // The subtitle button and the language options row both open the same language settings
        // screen.
        this.findViewById<ImageButton>(R.id.subtitle_options)?.setOnClickListener {
            Globocast.instance?.selectionsRouter?.showLanguageSettings()
        }
        this.findViewById<ImageButton>(R.id.mute_btn)?.setOnClickListener {
            // A new action object is built on each click and invoked at once with the controller;
            // nothing runs when the controller is null.
            controller?.let { ToggleMuteStateAction(it)() }
        }
        this.findViewById<LinearLayout>(R.id.language_options_btn)?.setOnClickListener {
            Globocast.instance?.selectionsRouter?.showLanguageSettings()
        }

        this.findViewById<ImageButton>(R.id.stop_cast_btn)?.setOnClickListener {
            controller?.let { StopPlaybackAction(it)() }
        }

        this.findViewById<ImageButton>(R.id.close_btn)?.setOnClickListener {
            finish()
        }

        // The four icon buttons are tinted once at creation; ImageButton extends ImageView, so
        // these lookups find the same buttons wired above.
        this.findViewById<ImageView>(R.id.mute_btn)?.apply {
            this.drawable?.let {
                DrawableTinter.tint(this@ExpandedCastControlsActivity, it)
            }
        }
        this.findViewById<ImageView>(R.id.subtitle_options)?.apply {
            this.drawable?.let {
                DrawableTinter.tint(this@ExpandedCastControlsActivity, it)
            }
        }
        this.findViewById<ImageView>(R.id.stop_cast_btn)?.apply {
            this.drawable?.let {
                DrawableTinter.tint(this@ExpandedCastControlsActivity, it)
            }
        }
        this.findViewById<ImageView>(R.id.close_btn)?.apply {
            this.drawable?.let {
                DrawableTinter.tint(this@ExpandedCastControlsActivity, it)
            }
        }
    }

    override fun onDestroy() {
        // The presenter is detached and the controller released before the framework tears the
        // activity down.
        presenter?.clearCastView()
        controller?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Fails hard when Globocast has not been set up, since both routers below need it to show
        // their screens over this activity.
        val feedbackGlobocast = Globocast.instance
                ?: throw Exception("Globocast wast not configured! Call Globocast.castMedia() on the Application's onCreate.")
        // The routers get only a weak reference, so holding it never keeps a destroyed activity
        // alive.
        feedbackGlobocast.feedbackRouter.activityReference = WeakReference(this)
        val selectionsGlobocast = Globocast.instance
                ?: throw Exception("Globocast wast not configured! Call Globocast.castMedia() on the Application's onCreate.")
        selectionsGlobocast.selectionsRouter.activityReference = WeakReference(this)
        // Runs on every resume, so the screen shows the current session state after returning from
        // another screen.
        controller?.loadDataToDisplay()
    }

    /**
     * Receives a fraction of the seek bar's range from the presenter, for example 0.25 for a
     * quarter of the way, and passes it on unchanged.
     */
    override fun seekTo(progress: Float) {
        controller?.seekPlayback(progress)
    }
}
