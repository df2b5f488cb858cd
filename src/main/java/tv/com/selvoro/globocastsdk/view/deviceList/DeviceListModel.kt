package tv.com.selvoro.globocastsdk.view.deviceList

import casterror.CastError2
import device.CastDevice
import java.lang.ref.WeakReference
import session.CastSelectorManager
import session.CastSessionManager

/**
 * The device list's model: the devices found and the connection's changes, handed to its
 * listener. A device chosen while another is connected waits as pendingDevice until that one
 * has disconnected.
 */
internal class DeviceListModel(
    val session: CastSessionManager,
    val selector: CastSelectorManager
) : CastSessionManager.Observer, CastSelectorManager.Observer {

    interface DeviceListModelListener {
        fun onProvideDevices(devices: List<CastDevice>)
        fun onUpdatedConnectedDeviceInfo(device: CastDevice?)
        fun onConnectionStarted(route: CastDevice)
        fun onConnectionStopped(device: CastDevice?, error: CastError2?)
    }

    var listener: WeakReference<DeviceListModelListener>? = null
    var pendingDevice: CastDevice? = null

    init {
        session.observers.add(this)
        selector.observers.add(this)
        selector.discoverers.forEach { it.startDiscovery() }
    }

    override fun onDevicesChanged(devices: List<CastDevice>) {
        listener?.get()?.onProvideDevices(devices)
    }

    override fun onConnected(device: CastDevice) {
        listener?.get()?.onConnectionStarted(device)
    }

    override fun onDisconnected(device: CastDevice?, error: CastError2?) {
        listener?.get()?.onConnectionStopped(device, error)
        pendingDevice?.let {
            pendingDevice = null
            session.addActiveCastDevice(it)
        }
    }
}
