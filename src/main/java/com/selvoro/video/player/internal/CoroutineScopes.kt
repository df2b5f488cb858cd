package com.selvoro.video.player.internal

import kotlinx.coroutines.E_2

/**
 * One scope for IO work and one for main-thread work.
 */
internal interface CoroutineScopes {
    val ioScope: E_2
    val mainScope: E_2
}
