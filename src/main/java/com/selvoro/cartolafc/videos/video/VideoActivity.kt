/*
 * Hosts a video player fragment next to a button that either enters picture-in-picture or closes,
 * depending on device support. onCreate inflates the layout, wraps it in ImageOverlayBinding and
 * adds the Player fragment to the frame; onPostCreate then wraps that same fragment in a
 * PlayerController and starts playback of the video id taken from the intent extra.
 * playerController is only available after onPostCreate, and the pause, destroy, fullscreen and
 * start-playback paths all go through it. Leaving the screen by back or home enters
 * picture-in-picture when supported, and a new intent restarts playback only if its video id
 * differs.
 */
package com.selvoro.cartolafc.videos.video

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.ui.MultiActionClickListener
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.videos.video.player.controller.PlayerController
import com.selvoro.cartolafc.videos.video.player.webmediaplayer.WebmediaPlayer
import com.selvoro.video.player.Player
import app.databinding2.ImageOverlayBinding
import app.ui.dialogs.ClickListener
import fullscreen.FullscreenActivity
import app.pro.service.ProStatusFetcher
import java.lang.ref.WeakReference

class VideoActivity : FullscreenActivity() {

    /**
     * The fragment instance is created with the activity, added to frame_layout in onCreate and
     * wrapped by WebmediaPlayer in onPostCreate, so both refer to one object.
     */
    val player = Player()
    val tracker: Tracker = Tracker.Factory.getTracker()

    /**
     * Assigned only in onPostCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerController: PlayerController
    lateinit var binding: ImageOverlayBinding


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When picture-in-picture is supported, back shrinks the activity into a floating window
        // instead of finishing it.
        if (isPictureInPictureSupported()) {
            PictureInPictureHelper.enterPictureInPicture(this, PictureInPictureParamsFactory.createBuilder().build())
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedActivityState: Bundle?) {
        super.onCreate(savedActivityState)
        val view = layoutInflater.inflate(R.layout.activity_video, null, false)
        // Id of the first required view that is not found in the inflated layout
        var missingId = R.id.image_view
        val imageView = view.findViewById<ImageView>(R.id.image_view)
        if (imageView != null) {
            // Once the image view is found, the frame is the next possible missing view, so the
            // exception below names whichever lookup failed.
            missingId = R.id.frame_layout
            val frameLayout = view.findViewById<FrameLayout>(R.id.frame_layout)
            if (frameLayout != null) {
                // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
                // ClassCastException.
                binding = ImageOverlayBinding(view as ConstraintLayout, imageView, frameLayout)
                setContentView(binding.rootLayout)

                supportFragmentManager.beginTransaction()
                    .add(R.id.frame_layout, player)
                    .commit()

                if (isPictureInPictureSupported()) {
                    binding.imageView.setOnClickListener(
                        MultiActionClickListener(
                            this@VideoActivity,
                            3
                        )
                    )
                    binding.imageView.setImageResource(R.drawable.ic_picture_in_picture_global)
                } else {
                    binding.imageView.setOnClickListener(ClickListener(this@VideoActivity, 1))
                    binding.imageView.setImageResource(R.drawable.ic_close_picture_in_picture)
                }
                return
            }
        }
        // Reached only when one of the two lookups returned null; getResourceName gives the full
        // name of the failing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        playerController.player.stop()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Equal ids, including both missing, leave the current playback alone; otherwise the new
        // intent replaces the old one so startPlayer reads the new id.
        if (getIntent().getStringExtra("VIDEO_ID_EXTRA") != intent.getStringExtra("VIDEO_ID_EXTRA")) {
            setIntent(intent)
            startPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the activity is paused but still visible, so playback is paused
        // only outside that mode.
        if (!isPictureInPictureSupported() || !isInPictureInPictureMode) {
            playerController.player.pause()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (isPictureInPictureSupported()) {
            // The action bar and button are hidden while in the floating window and shown again
            // when it closes.
            if (isInPictureInPictureMode) {
                supportActionBar?.let { it.hide() }
                binding.imageView.isVisible = false
            } else {
                supportActionBar?.let { it.show() }
                binding.imageView.isVisible = true
            }
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The builder only collects values; its fields are passed one by one to the
        // PlayerController constructor.
        val builder = PlayerController.Builder().apply {
            player = WebmediaPlayer(this@VideoActivity.player)
            appVersion = tracker.getSessionId()
            platform = "UA-XXXXXXX-X"
            val authInstance = Auth.instance
            // The activity is handed over through a WeakReference, so holding it there does not
            // keep this activity from being collected.
            Auth.gidc.activity = WeakReference(this@VideoActivity)
            auth = authInstance
        }

        playerController = PlayerController(
            builder.player,
            builder.appVersion,
            builder.platform,
            ProStatusFetcher.ProStatusFetcherFactory().apply { provider = builder.auth }.createFetcher(),
            builder.appInfoProvider,
            builder.auth,
            builder.welredorSdk,
            Tracker.Factory.getTracker()
        )

        // Must run after playerController is assigned, since startPlayer uses it.
        startPlayer()
    }

    override fun onUserLeaveHint() {
        if (isPictureInPictureSupported()) {
            // Pressing home while a video is showing also enters picture-in-picture when
            // supported.
            PictureInPictureHelper.enterPictureInPicture(this, PictureInPictureParamsFactory.createBuilder().build())
        } else {
            super.onUserLeaveHint()
        }
    }

    override fun enterFullscreen() {
        playerController.player.play()
        // The frame is stretched to MATCH_PARENT in both directions and the button and action bar
        // are hidden.
        val frameLayoutLayoutParams = binding.frameLayout.layoutParams
        frameLayoutLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        frameLayoutLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.frameLayout.layoutParams = frameLayoutLayoutParams

        supportActionBar?.let { it.hide() }
        binding.imageView.isVisible = false
    }

    override fun exitFullscreen() {
        playerController.player.play()
        val frameLayoutLayoutParams = binding.frameLayout.layoutParams
        // A size of 0 in a ConstraintLayout means match constraints, so the frame goes back to the
        // size set by the layout's constraints.
        frameLayoutLayoutParams.width = 0
        frameLayoutLayoutParams.height = 0
        binding.frameLayout.layoutParams = frameLayoutLayoutParams

        supportActionBar?.let { it.show() }
        binding.imageView.isVisible = true
    }

    fun startPlayer() {
        // Without the extra nothing is played and no callbacks are set.
        intent.getStringExtra("VIDEO_ID_EXTRA")?.let { videoId ->

            if (!isPictureInPictureSupported() || !isInPictureInPictureMode) {
                // Outside picture-in-picture, playback start forces landscape; playback end
                // requests portrait and then finishes the activity 1000 ms later on the main
                // looper.
                playerController.player.setOnPlaybackStart {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                }
                playerController.player.setOnPlaybackEnd {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT

                    val rotationDelay = 1000L
                    Handler(Looper.getMainLooper()).postDelayed({
                        finish()
                    }, rotationDelay)
                }
            }
            playerController.play(videoId)
        }
    }

    fun isPictureInPictureSupported(): Boolean {
        // Requires API level 26 (O) or later and the device's picture-in-picture feature; both
        // must hold.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }
}
