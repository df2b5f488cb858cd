/*
 * Builds the Google Cast discovery, playback and connector objects, wraps each in its
 * GoogleCastThreadManager adapter and exposes the adapters through CastPlayerHolder. During
 * construction it also requests the shared CastContext. When that request succeeds, it sets the
 * receiver application id from CastConfig. The lookup completes through a listener, so the id may
 * be set after the constructor has returned.
 */
package tv.com.selvoro.chromecastdeviceservice

import Sn.CastPlayerHolder
import android.content.Context
import androidx.transition.q_2
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.Executors
import tv.com.selvoro.chromecastdeviceservice.GoogleCastThreadManager.ConnectorService
import tv.com.selvoro.chromecastdeviceservice.GoogleCastThreadManager.DiscoverService
import tv.com.selvoro.chromecastdeviceservice.GoogleCastThreadManager.PlaybackService
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastConnector
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastDiscovery
import tv.com.selvoro.chromecastdeviceservice.implementation.GoogleCastPlayback

class GoogleDeviceService(context: Context, config: CastConfig) : CastPlayerHolder {
    val discovery: GoogleCastDiscovery
    val connectorService: ConnectorService
    val playback: GoogleCastPlayback
    val playbackService: PlaybackService
    val discoverService: DiscoverService

    init {
        // Each implementation receives this instance while later fields are still unassigned, and
        // connectorService is set only on the constructor's last line.
        discovery = GoogleCastDiscovery(this, config, context.getApplicationContext())
        playback = GoogleCastPlayback(this)
        discoverService = DiscoverService(discovery)
        playbackService = PlaybackService(playback)
        // Only the application context is passed on, and setReceiverApplicationId runs later in
        // the success listener, not during this call.
        castContext(context.getApplicationContext(), { castContext -> castContext.setReceiverApplicationId(config.receiverApplicationId) })
        val connector = GoogleCastConnector(this, context.getApplicationContext())
        connectorService = ConnectorService(connector, this)
    }

    override fun playbackService(): PlaybackService = playbackService
    /**
     * Every route is accepted, whatever its properties.
     */
    override fun isRouteSupported(route: CastRoute): Boolean = true
    override fun connectorService(): ConnectorService = connectorService
    override fun discoverService(): GoogleCastThreadManager.DiscoverService = discoverService

    companion object {
        private val lookupExecutor = Executors.newSingleThreadExecutor()

        fun castContext(context: Context, onReady: (CastContext) -> Unit) {
            try {
                // If Play services report anything but SUCCESS, the exception thrown here is
                // caught below, so castContext returns normally and onReady is never called.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
                    throw IllegalStateException("Could not get CastContext")
                }
                // Every call shares one single-thread executor for this lookup.
                CastContext.getSharedInstance(context, lookupExecutor).addOnSuccessListener { castContext -> onReady(castContext) }.addOnFailureListener(q_2())
            } catch (e: Throwable) {
                e.message
            }
        }
    }
}
