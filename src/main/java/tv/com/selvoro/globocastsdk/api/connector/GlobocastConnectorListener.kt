package tv.com.selvoro.globocastsdk.api.connector

import casterror.CastError2
import device.CastDevice
import tv.com.selvoro.globocastsdk.api.models.PlaybackInfo

/** Told by GlobocastConnector, on the UI thread, when a cast device connects, fails to, or goes. */
interface GlobocastConnectorListener {
    fun onGlobocastConnect(device: CastDevice)

    fun onGlobocastConnectionFailed(error: CastError2)

    fun onGlobocastDisconnect(lastPlaybackInfo: PlaybackInfo?)
}
