package com.selvoro.video.player.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the player's background work runs on, behind one type so that the dependency
 * graph can hand out others.
 */
internal open class DispatcherProvider {
    open fun io(): CoroutineDispatcher = Dispatchers.IO
}
