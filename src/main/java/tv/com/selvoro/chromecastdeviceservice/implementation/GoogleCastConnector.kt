/*
 * Tracks one Cast connection at a time and reports its outcome to the DeviceListener stored under
 * "listener". connect and disconnect record the pending CastRoute in connectingDevice or
 * disconnectingDevice, and each clears the other. They then start the switch through P_2 or the
 * SessionManager. The nested SessionListener is registered on the SessionManager in init and
 * receives the session lifecycle events. When a session starts or resumes, it moves the playback
 * object's session references, message channel callbacks and RemoteMediaClient callback to that
 * session. When a session ends or fails, it reports to the listener, clears both pending devices
 * and calls selectDefaultRoute.
 */
package tv.com.selvoro.chromecastdeviceservice.implementation

import P0.P_2

import android.content.Context

import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener

import devices.CastDevice
import devices.CastPlayerHolder
import devices.DeviceListener
import errors.CastError2

import java.lang.ref.WeakReference

import tv.com.selvoro.chromecastdeviceservice.CastRoute
import tv.com.selvoro.chromecastdeviceservice.GoogleDeviceService
import tv.com.selvoro.globocastsdk.commons.weakReferences.WeakReferenceHolder

internal class GoogleCastConnector(private val deviceService: GoogleDeviceService, context: Context):
        WeakReferenceHolder<DeviceListener>(),
        CastPlayerHolder.ConnectionCallbacks {

    /**
     * Stays null until the withCastContext block assigns it, and every use goes through a safe
     * call, so disconnect before then only clears state and calls P_2.l.
     */
    private var sessionManager: SessionManager? = null

    /**
     * Shared with SessionListener: onSessionStartFailed and onSessionEnded read these to know
     * which device to report, then reset them.
     */
    private var connectingDevice: CastDevice? = null
    private var disconnectingDevice: CastDevice? = null

    /**
     * Holds a strong reference back to this connector, and init registers it for CastSession
     * events only.
     */
    private val sessionListener: SessionListener = SessionListener(this)


    init {
        GoogleDeviceService.withCastContext(context) { castContext ->
            this.sessionManager = castContext.sessionManager
            this.sessionManager?.addSessionManagerListener(sessionListener, CastSession::class.java)
        }
    }
    /**
     * Returns false and changes nothing for a device that is not a CastRoute. It returns true even
     * when routeInfo is null, in which case nothing is started.
     */
    override fun connect(device: CastDevice): Boolean {
        if (device !is CastRoute) return false

        disconnectingDevice = null
        connectingDevice = device

        device.routeInfo?.let { P_2.k(it) }
        return true
    }

    /**
     * endCurrentSession(false) ends the sender's session without asking to stop the receiver app.
     * The outcome arrives later through onSessionEnded, which reports disconnectingDevice.
     */
    override fun disconnect(device: CastDevice): Boolean {
        if (device !is CastRoute) return false

        connectingDevice = null
        disconnectingDevice = device

        P_2.l(2)
        sessionManager?.endCurrentSession(false)
        return true
    }

    internal class SessionListener(private val connector: GoogleCastConnector): SessionManagerListener<CastSession> {

        /**
         * Shared by onSessionStarted and onSessionResumed. A session without a castDevice skips
         * onDeviceConnected but still resets and rewires playback.
         */
        private fun attachSession(castSession: CastSession) {
            val castDevice = castSession.castDevice
            val device = castDevice?.let { CastRoute(it) }

            if (device != null) {

                (connector.getReference(SERVICE_KEY) as DeviceListener?)?.onDeviceConnected(device, connector)

            }
            // Clears per-session playback state so content, status or errors from an earlier
            // session are not shown against the new one.
            val playback = connector.deviceService.playback
            playback.sessionContent = null
            playback.sessionMediaInfo = null
            playback.sessionMediaStatus = null
            playback.sessionPlayerState = null
            playback.sessionError = null

            // Keep a weak reference to the current CastSession
            playback.references.put("castSession", WeakReference(castSession))

            // Move the CAF Message Channel listener to the new session
            val channel = playback.messageChannel
            // Removes the receiver from the old session before storing the new reference,
            // otherwise the previous session would keep delivering messages to
            // channel.messageCallback.
            channel.sessionReference?.get()?.removeMessageReceivedCallbacks(channel.namespace)
            val sessionReference = WeakReference(castSession)
            channel.sessionReference = sessionReference
            sessionReference.get()?.setMessageReceivedCallbacks(channel.namespace, channel.messageCallback)

            // Get the current RemoteMediaClient
            val remoteMediaClient = (playback.getReference("castSession") as CastSession?)?.remoteMediaClient

            // Remove current callback from current RemoteMediaClient
            playback.currentRemoteMediaClient()?.unregisterCallback(playback.remoteMediaClientCallback)

            // Keep a weak reference to the new RemoteMediaClient
            playback.references.put("remoteMediaClient", WeakReference(remoteMediaClient))

            // Attach current RemoteMediaClient
            remoteMediaClient?.registerCallback(playback.remoteMediaClientCallback)

            // Runs only after the new session and RemoteMediaClient references are stored, so
            // onSessionAttached sees the new session.
            playback.onSessionAttached()

            // connectingDevice is deliberately left set. For example, after connect(A) and
            // onSessionStarted, an onSessionEnded with no disconnect call still reports A.
            connector.disconnectingDevice = null
        }

        /**
         * First republishes the discovery route list, then throws IllegalStateException if
         * P_2.c().r is null. Because every caller is a session callback, that exception leaves the
         * callback.
         */
        private fun selectDefaultRoute() {

            val discovery = connector.deviceService.discovery
            discovery.notifyRoutes()

            P_2.b()
            val defaultRoute = P_2.c().r
                    ?: throw IllegalStateException("There is no default route.  The media router has not yet been fully initialized.")
            val route = CastRoute(defaultRoute)
            route.routeInfo?.let { P_2.k(it) }
        }

        override fun onSessionStarting(castSession: CastSession) {
        }

        override fun onSessionStarted(castSession: CastSession, sessionId: String) {
            attachSession(castSession)
        }

        /**
         * Does anything only while a connect() is pending. With no pending device, a failed start
         * neither notifies the listener nor calls selectDefaultRoute.
         */
        override fun onSessionStartFailed(castSession: CastSession, error: Int) {
            val errorMessage = CastStatusCodes.getStatusCodeString(error)

            connector.connectingDevice?.let {
                (connector.getReference(SERVICE_KEY) as DeviceListener?)?.onDeviceConnectionFailed(it, CastError2(Error(errorMessage)))
                connector.connectingDevice = null
                selectDefaultRoute()
            }

        }

        override fun onSessionEnding(castSession: CastSession) {
        }

        /**
         * Prefers disconnectingDevice, so after disconnect(B) a SUCCESS code gives
         * onDeviceDisconnected(B). Any other code gives onDeviceConnectionLost with the status
         * string. If neither field is set, the listener receives null.
         */
        override fun onSessionEnded(castSession: CastSession, error: Int) {
            val errorMessage = CastStatusCodes.getStatusCodeString(error)

            val device = connector.disconnectingDevice ?: connector.connectingDevice

            when (error) {

                CastStatusCodes.SUCCESS -> {

                    (connector.getReference(SERVICE_KEY) as DeviceListener?)?.onDeviceDisconnected(device, connector)

                }


                else -> {
                    (connector.getReference(SERVICE_KEY) as DeviceListener?)?.onDeviceConnectionLost(device, connector, CastError2(Error(errorMessage)))
                }
            }

            connector.connectingDevice = null
            connector.disconnectingDevice = null

            selectDefaultRoute()
        }

        override fun onSessionResuming(castSession: CastSession, sessionId: String) {
        }

        override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
            attachSession(castSession)
        }

        /**
         * A failed resume notifies no listener; it only clears nothing and re-runs
         * selectDefaultRoute.
         */
        override fun onSessionResumeFailed(castSession: CastSession, error: Int) {
            selectDefaultRoute()
        }

        override fun onSessionSuspended(castSession: CastSession, reason: Int) {
        }
    }

    companion object {
        /**
         * Key the inherited holder is queried with to find the DeviceListener.
         */
        private const val SERVICE_KEY = "listener"
    }
}
