package com.selvoro.video.player.internal

/**
 * Whether the device has a connected network now. Unknown connectivity counts as offline.
 */
internal class NetworkCapability(private val connectionTypeProvider: ConnectionTypeProvider) {
    fun isOnline(): Boolean = connectionTypeProvider.isNetworkConnected() == true
}
