/*
 * Implements DrawerStateFactory. Each call pairs the given DrawerPlugin with a new
 * ScrollGestureHelper built on the Core and returns a fresh DrawerState.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.plugin.core.drawer.DrawerPlugin

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.ScrollGestureHelper

internal class DrawerControllerFactory : DrawerStateFactory {

    override fun createPluginState(drawerPlugin: DrawerPlugin, core: Core): DrawerState {
        return DrawerState(drawerPlugin, ScrollGestureHelper(core))
    }
}
