package session

import device.CastDevice

/** The device discoverers and the cast devices they have found. */
class CastSelectorManager {

    interface Observer {
        fun onDevicesChanged(devices: List<CastDevice>)
    }

    interface Discoverer {
        fun devices(): List<CastDevice>
        fun startDiscovery()
        fun stopDiscovery()
    }

    val observers = mutableListOf<Observer>()
    val discoverers = mutableListOf<Discoverer>()

    fun availableDevices(): List<CastDevice> = discoverers.flatMap { it.devices() }

    /** Discoverers call this when what they found changes. */
    fun devicesChanged() {
        val devices = availableDevices()
        observers.toList().forEach { it.onDevicesChanged(devices) }
    }
}
