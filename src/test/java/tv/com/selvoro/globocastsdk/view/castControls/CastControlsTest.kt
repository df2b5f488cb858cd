package tv.com.selvoro.globocastsdk.view.castControls

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import castdevice.StandInCastDevices
import castdevice.StandInCastPlayer
import device.CastDevice
import media.MediaItem
import media.MediaTrackItem
import media.TrackSelection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import playback.PlaybackTime
import session.CastSessionManager
import session.CastSingletons
import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo
import tv.com.selvoro.globocastsdk.view.castControls.background.BackgroundPlaybackService
import tv.com.selvoro.globocastsdk.view.castControls.expanded.ExpandedCastControlsActivity
import tv.com.selvoro.globocastsdk.view.castControls.viewModels.PlaybackState
import tv.com.selvoro.globocastsdk.view.router.Globocast

/** The cast controls as a connected device drives them: notification, its buttons, the expanded screen and its language list. */
@RunWith(RobolectricTestRunner::class)
class CastControlsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The shared CastSingletons session, which every test and the screens under test read;
     * disconnect after each test keeps one test's media and state from reaching the next.
     */
    private val session = CastSingletons.castSession
    /**
     * Audio 1 "pt" starts selected and audio 2 "en" does not, with one subtitle track: the
     * language test counts six rows from these and expects selection to move to id 2.
     */
    private val tracks = TrackSelection(
        audioTracks = listOf(MediaTrackItem(1, "pt", true), MediaTrackItem(2, "en", false)),
        subtitleTracks = listOf(MediaTrackItem(3, "pt", false))
    )
    private lateinit var player: StandInCastPlayer

    /**
     * Up to 200 turns of idling the main looper and sleeping 25 ms, 200 × 25 ms = 5 s, as the
     * error says; the condition is checked after each idle, so one already met returns without
     * sleeping.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met in 5 s")
    }

    /**
     * Globocast.instance is set before connecting, and the player is seeked and played only after
     * connect, so the session already has its media and device when playback starts.
     */
    @Before
    fun connectDevice() {
        Globocast.instance = Globocast(app)
        player = StandInCastPlayer(session, duration = 120f, tracks = tracks)
        session.media = MediaItem("v1", "Jogo ao vivo", null)
        CastSingletons.sessionManager.connect(CastDevice("tv-1", "Sala"), player)
        // The seek takes a fraction of the 120 s duration: 0.25 × 120 = 30 s, the "0:30" the
        // expanded test waits for and the point the forward and backward presses step from.
        player.seek(0.25f)
        player.play()
    }

    @After
    fun disconnect() {
        CastSingletons.sessionManager.disconnect()
        CastSingletons.sessionManager.connectors.clear()
        CastSingletons.selectorManager.discoverers.clear()
        Globocast.instance = null
    }

    @Test
    fun connectingStartsTheNotificationWhoseContentOpensTheExpandedControls() {
        // Connecting asked for the background service; Robolectric records that start instead of
        // running it, so the test builds the service from the recorded intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(BackgroundPlaybackService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(BackgroundPlaybackService::class.java, started).create()
        // The start command is sent again each turn until the service has posted a foreground
        // notification.
        waitUntil {
            service.startCommand(0, 1)
            shadowOf(service.get()).lastForegroundNotification != null
        }
        val notification = shadowOf(service.get()).lastForegroundNotification
        // The notification's subtext carries the connected device's name.
        assertEquals("Sala", notification.extras.getCharSequence("android.subText").toString())
        // The content PendingIntent's saved intent shows which screen a tap on the notification
        // opens.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ExpandedCastControlsActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun notificationButtonsDriveThePlayerThroughTheBroadcast() {
        val service = Robolectric.buildService(BackgroundPlaybackService::class.java, shadowOf(app).nextStartedService).create()
        waitUntil {
            service.startCommand(0, 1)
            shadowOf(service.get()).lastForegroundNotification != null
        }
        // The expanded notification as the system shows it; each button sends the intent NotificationState built.
        val shown = shadowOf(service.get()).lastForegroundNotification.bigContentView.apply(app, FrameLayout(app))
        fun press(button: Int) = shown.findViewById<View>(button).performClick()
        press(R.id.play_stop_btn)
        waitUntil { session.currentPlaybackInfo?.state == PlaybackInfo.State.PAUSED }
        press(R.id.forward_btn)
        // Forward from 30 s gives 40 s, a step of 10 s.
        waitUntil { session.currentPlaybackInfo?.position == 40f }
        press(R.id.backward_btn)
        press(R.id.backward_btn)
        // No wait between the two presses: 40 → 30 → 20 only holds if both reach the player.
        waitUntil { session.currentPlaybackInfo?.position == 20f }
        press(R.id.mute_btn)
        waitUntil { player.volumeState?.muted == true }
        press(R.id.stop_cast_btn)
        // Stopping the cast leaves the session idle with its media cleared.
        waitUntil { session.currentPlaybackInfo?.state == PlaybackInfo.State.IDLE }
        assertNull(session.media)
    }

    @Test
    fun expandedControlsShowTheCastMediaAndPauseIt() {
        val activity = Robolectric.buildActivity(ExpandedCastControlsActivity::class.java).setup().get()
        val title = activity.findViewById<TextView>(R.id.media_title)
        val time = activity.findViewById<TextView>(R.id.playback_time_text)
        // "0:30 / 2:00" is the 30 s position over the 120 s duration set in connectDevice.
        waitUntil { title.text.toString() == "Jogo ao vivo" && time.text.toString() == "0:30 / 2:00" }
        assertEquals("Sala", activity.findViewById<TextView>(R.id.device_name).text.toString())
        val playPause = activity.findViewById<ImageButton>(R.id.play_stop_btn)
        // The button is clicked only once the screen has made it visible.
        waitUntil { playPause.visibility == View.VISIBLE }
        playPause.performClick()
        waitUntil { session.currentPlaybackInfo?.state == PlaybackInfo.State.PAUSED }
    }

    @Test
    fun languageSettingsListTheTracksAndSelectAnAudioTrack() {
        val activity = Robolectric.buildActivity(ExpandedCastControlsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.language_options_btn).performClick()
        lateinit var list: RecyclerView
        waitUntil {
            val fragment = activity.supportFragmentManager.findFragmentByTag("LanguageSettingsFragment")
            fragment?.view?.findViewById<RecyclerView>(R.id.languageListView)?.also { list = it } != null
        }
        // Audio header, two audio tracks, subtitle header, "off" and one subtitle track.
        assertEquals(6, list.adapter?.itemCount)
        // The list is measured and laid out by hand so its rows get view holders; without a layout
        // findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // Position 2 is the second audio row: header at 0, "pt" at 1, then "en", shown as
        // "Inglês".
        val english = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Inglês", english.findViewById<TextView>(R.id.language_item_cell).text.toString())
        english.performClick()
        assertTrue(player.currentTrackSelection().audioTracks.single { it.selected }.id == 2)
    }

    @Test
    fun deviceListSwitchesTheCastToTheChosenDevice() {
        val room = CastDevice("tv-2", "Quarto")
        val devices = StandInCastDevices(CastSingletons.sessionManager, CastSingletons.selectorManager, listOf(CastDevice("tv-1", "Sala"), room))
        CastSingletons.sessionManager.connectors += devices
        CastSingletons.selectorManager.discoverers += devices
        val activity = Robolectric.buildActivity(ExpandedCastControlsActivity::class.java).setup().get()
        Globocast.instance!!.castController.startCast(activity)
        lateinit var list: RecyclerView
        waitUntil {
            val fragment = activity.supportFragmentManager.findFragmentByTag("DeviceListFragment")
            val shown = fragment?.view?.findViewById<RecyclerView>(R.id.deviceListRecyclerView)
            // Waits until both devices fill the list, not just until the fragment exists.
            shown?.also { list = it }?.adapter?.itemCount == 2
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // The connected row, then the other device found.
        val other = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Quarto", other.findViewById<TextView>(R.id.device_name).text.toString())
        other.performClick()
        // Choosing the row moves the session manager's connection to the chosen device.
        waitUntil { CastSingletons.sessionManager.device == room }
    }

    @Test
    fun theDeviceListClosedBeforeItFillsGoesAwayWithoutACrash() {
        val activity = Robolectric.buildActivity(ExpandedCastControlsActivity::class.java).setup().get()
        Globocast.instance!!.castController.startCast(activity)
        val fragments = activity.supportFragmentManager
        // Transactions run without idling the looper, so the fragment is added and then dismissed
        // before the list's first update is delivered.
        fragments.executePendingTransactions()
        // Dismissed before the list's first update reaches the main thread.
        (fragments.findFragmentByTag("DeviceListFragment") as DialogFragment).dismiss()
        fragments.executePendingTransactions()
        assertNull(fragments.findFragmentByTag("DeviceListFragment"))
    }

    @Test
    fun aStreamWithoutDurationHidesTheTimeAndBufferingKeepsThePlayState() {
        val shown = mutableListOf<String>()
        // Records each call the controller makes on its view as a line of text, in order.
        val view = object : CastControlsContract {
            override fun displayPlayPauseState(playbackState: PlaybackState) { shown += "play $playbackState" }
            override fun displayPlaybackTime(playbackTime: PlaybackTime) { shown += "progress ${playbackTime.progress}" }
            override fun displayPlaybackTimeEmptyState() { shown += "no time" }
            override fun displayMedia(media: MediaItem) {}
            override fun displayDeviceInfo(device: CastDevice) {}
            override fun dismiss() {}
            override fun displayMediaEmptyState() {}
        }
        val manager = CastSessionManager()
        val controller = CastControlsController(CastControlsDependencies(manager, WeakReference(manager.session)), WeakReference(view))
        // Playing at 30 of 120 s gives "progress 0.25" and "play ON".
        manager.session.updateStatus(PlaybackInfo(PlaybackInfo.State.PLAYING, 30f, 120f))
        // Buffering with an infinite duration gives "no time" and no play entry, so the shown play
        // state stays ON.
        manager.session.updateStatus(PlaybackInfo(PlaybackInfo.State.BUFFERING, 31f, Float.POSITIVE_INFINITY))
        // A zero duration also gives "no time", and paused gives "play OFF".
        manager.session.updateStatus(PlaybackInfo(PlaybackInfo.State.PAUSED, 31f, 0f))
        // The controller's updates reach the view only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("progress 0.25", "play ON", "no time", "no time", "play OFF"), shown)
        // Released here, since this controller was made for this test alone and not by a screen.
        controller.release()
    }
}
