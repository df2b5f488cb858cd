/*
 * Builds the player's DependencyGraph by constructing a new MobileDependencyGraph on every call.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.di.DependencyGraph
import com.selvoro.video.player.di.MobileDependencyGraph

internal object DependencyGraphFactory {

    fun createDependencyGraph(): DependencyGraph = MobileDependencyGraph()
}
