package com.selvoro.video.player.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The scope the player's background work (settings fetch) runs in, on the IO threads.
 */
internal object Dispatchers2 : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
