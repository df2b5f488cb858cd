package castdevice

import device.CastDevice
import session.CastSelectorManager
import session.CastSessionManager

/**
 * Stand-in for the cast devices on the network: none is reachable here. It "finds" the devices
 * it is given, and connecting one of them gives the session a StandInCastPlayer.
 */
class StandInCastDevices(
    private val sessionManager: CastSessionManager,
    private val selector: CastSelectorManager,
    private val found: List<CastDevice>
) : CastSelectorManager.Discoverer, CastSessionManager.Connector {

    override fun devices(): List<CastDevice> = found

    override fun startDiscovery() {
        selector.devicesChanged()
    }

    override fun stopDiscovery() {}

    override fun connect(device: CastDevice): Boolean {
        if (device !in found) return false
        sessionManager.connect(device, StandInCastPlayer(sessionManager.session, duration = 0f))
        return true
    }

    override fun disconnect(device: CastDevice): Boolean {
        if (device != sessionManager.device) return false
        sessionManager.disconnect()
        return true
    }
}
