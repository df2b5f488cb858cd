package com.selvoro.obderix.connect.mobile.autoactivatedevices.devices

/**
 * What the auto-activate device list hands each of its rows (app.devices.ui.DeviceListAdapter,
 * AutoActivateDeviceViewHolder): the holders keep it as their devices callback and call none of
 * its members.
 */
interface DeviceSelectionListener
