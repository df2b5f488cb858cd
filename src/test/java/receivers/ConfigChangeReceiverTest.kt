/*
 * Builds the configuration-change receiver through its builder and checks three things. A
 * configuration broadcast reaches the listener with the current orientation. Other actions never
 * reach it. Building without a listener throws.
 */
package receivers

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.test.core.app.ApplicationProvider
import imaging.ImageRotation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ConfigChangeReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each test passes its own list, and the listener appends every reported ImageRotation, so an
     * empty list means it was never called.
     */
    private fun build(rotations: MutableList<ImageRotation>) =
        ConfigChangeReceiver.ConfigChangeReceiverBuilder().apply {
            context = this@ConfigChangeReceiverTest.context
            listener = ConfigChangeReceiver.OrientationListener { rotations += it }
        }.build()

    /**
     * The land qualifier starts this test in landscape, so the broadcast should report LANDSCAPE.
     */
    @Test
    @Config(qualifiers = "land")
    fun configurationBroadcastReachesTheListenerWithTheOrientation() {
        val rotations = mutableListOf<ImageRotation>()
        // The receiver is only built, not kept: the broadcast reaching it shows that building
        // alone registers it with the context.
        build(rotations)
        context.sendBroadcast(Intent(Intent.ACTION_CONFIGURATION_CHANGED))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(ImageRotation.LANDSCAPE), rotations)
    }

    @Test
    fun otherActionsAreIgnoredAndPortraitIsReported() {
        val rotations = mutableListOf<ImageRotation>()
        val receiver = build(rotations)
        // onReceive is called directly, without a broadcast, so no looper run is needed before
        // checking.
        receiver.onReceive(context, Intent(Intent.ACTION_BATTERY_CHANGED))
        assertEquals(emptyList<ImageRotation>(), rotations)
        // orientation is read from the resources' current configuration, so setting portrait there
        // is reported without a broadcast.
        context.resources.configuration.orientation = Configuration.ORIENTATION_PORTRAIT
        assertEquals(ImageRotation.PORTRAIT, receiver.orientation)
    }

    @Test
    fun buildWithoutListenerFails() {
        val builder = ConfigChangeReceiver.ConfigChangeReceiverBuilder().apply { context = this@ConfigChangeReceiverTest.context }
        // A missing listener surfaces as a NullPointerException at build time.
        assertThrows(NullPointerException::class.java) { builder.build() }
    }
}
