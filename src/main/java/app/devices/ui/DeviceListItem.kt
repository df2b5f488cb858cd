/*
 * Pairs a device id with the name shown in its list row.
 */
package app.devices.ui

data class DeviceListItem(val id: String, val deviceName: String)
