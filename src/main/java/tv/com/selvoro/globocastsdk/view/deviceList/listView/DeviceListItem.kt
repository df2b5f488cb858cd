/*
 * Describes one device-list row: its kind, plus a cast device or null for rows without one.
 */
package tv.com.selvoro.globocastsdk.view.deviceList.listView

import device.CastDevice

data class DeviceListItem(val type: Type, val device: CastDevice?) {
    enum class Type {
        DEVICE,
        SEARCH,
        CONNECTING,
        CONNECTED,
        TRY_AGAIN,
        CANCEL
    }
}
