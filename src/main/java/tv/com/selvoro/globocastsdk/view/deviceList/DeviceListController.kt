/*
 * Relays device list model callbacks to a weakly held view, always re-posting view updates to the
 * UI thread. A 30 second timer runs alongside discovery. If it fires while the last received
 * device list is empty, the view is asked to show retry options.
 */
package tv.com.selvoro.globocastsdk.view.deviceList

import device.CastDevice
import casterror.CastError2
import castutils.TimeoutScheduler
import java.lang.ref.WeakReference
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher

internal class DeviceListController(val model: DeviceListModel, val view: WeakReference<DeviceListView>) : DeviceListModel.DeviceListModelListener, TimeoutScheduler.TimeoutListener {

    companion object {
        fun runInBackground(function: () -> Unit) = ThreadDispatcher.dispatcher.runOnBackground(function)
        fun runOnUiThread(function: () -> Unit) = ThreadDispatcher.dispatcher.runOnUI(function)
    }

    /**
     * Cancels the timer after firing, whether or not the retry options were shown.
     */
    override fun onSchedulerExecute() {
        if (devices.isEmpty()) {
            runOnUiThread {
                view.get()?.showTryAgainOptions()
            }
        }
        scheduler.cancel()
    }

    val scheduler: TimeoutScheduler = TimeoutScheduler.DelayedTimer(30_000L)
    var selectedDevice: CastDevice? = model.session.connectingDevice
    var devices: List<CastDevice> = emptyList()

    /**
     * Both listeners are weak references, so neither the model nor the timer keeps this controller
     * alive.
     */
    init {
        model.listener = WeakReference(this)
        scheduler.listener = WeakReference(this)
    }

    override fun onProvideDevices(devices: List<CastDevice>) {
        // The first non-empty list that arrives while no device is selected stops the timeout.
        if (selectedDevice == null && devices.isNotEmpty()) {
            scheduler.cancel()
            runOnUiThread {
                view.get()
            }
        }
        this.devices = devices

        runOnUiThread {
            view.get()?.showDevices(devices)
        }
    }

    override fun onUpdatedConnectedDeviceInfo(device: CastDevice?) {
        // Connected-device updates are ignored while the session still reports a device as
        // connecting.
        if (model.session.connectingDevice == null) {
            runOnUiThread {
                view.get()?.updateConnectedDevice(device)
            }
        }
    }

    override fun onConnectionStarted(route: CastDevice) {
        runOnUiThread {
            view.get()?.onDeviceConnected(route)
        }
    }

    override fun onConnectionStopped(device: CastDevice?, error: CastError2?) {
        runOnUiThread {
            if (error != null) {
                view.get()?.showToast(error.throwable.let { it?.localizedMessage ?: it.toString() })
            }
            view.get()?.updateConnectedDevice(null)
        }
    }
}
