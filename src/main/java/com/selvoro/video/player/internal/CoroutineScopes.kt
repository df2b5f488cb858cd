/*
 * Supplies a pair of coroutine scopes, ioScope and mainScope, for callers to launch work in.
 */
package com.selvoro.video.player.internal

import kotlinx.coroutines.CoroutineScope

internal interface CoroutineScopes {
    val ioScope: CoroutineScope
    val mainScope: CoroutineScope
}
