/*
 * Screen side of the device list: it restarts discovery and shows the devices, connection
 * progress, the connected device, retry options and toasts.
 */
package tv.com.selvoro.globocastsdk.view.deviceList

import device.CastDevice

internal interface DeviceListView {
    fun restartDiscovery()
    fun updateConnectedDevice(device: CastDevice?)
    fun showTryAgainOptions()
    fun showDevices(devices: List<CastDevice>)
    fun showToast(s: String)
    fun showConnecting()
    fun onDeviceConnected(device: CastDevice)
}
