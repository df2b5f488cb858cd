/*
 * Declares one factory method that builds a PlayerLifecycle from a DrawerPlugin and a Core.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.plugin.core.drawer.DrawerPlugin
import io.meltaria.player.components.Core

internal interface DrawerStateFactory {

    fun createPluginState(drawerPlugin: DrawerPlugin, core: Core): PlayerLifecycle

}
