package com.selvoro.video.player.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The player's own coroutine scope: one failing job does not cancel the others.
 */
internal object PlayerCoroutineScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main)
