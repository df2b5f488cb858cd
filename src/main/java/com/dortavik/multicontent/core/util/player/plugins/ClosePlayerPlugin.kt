/*
 * Adds a close button to the player's top-right control panel that, when tapped, passes the active
 * playback's source and position to one listener shared by all instances. The companion's entry
 * builds each instance and sets its panel, and destroying any instance clears that shared
 * listener.
 */
package com.dortavik.multicontent.core.util.player.plugins

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

class ClosePlayerPlugin(core: Core, name: String) : ButtonPlugin(core, name) {

    // Assigned when the plugin is created through the companion's entry
    override lateinit var panel: MediaControl.Element.Panel

    interface CloseListener {
        fun onClose(source: String?, position: Double?)
    }

    override fun onClick() {

        // Both values are read through safe calls, so the listener is still called, with nulls,
        // when no playback is active.
        closeListener?.onClose(core.activePlayback?.options?.source, core.activePlayback?.position);
    }

    override fun render() {
        super.render()
        show()
    }

    override val resourceDrawable: Int
        get() = R.drawable.back_icon_with_backgound

    override val resourceLayout: Int
        get() = R.layout.button_plugin

    override val idResourceDrawable: Int
        get() = R.id.pluginButton

    override fun destroy() {
        super.destroy()
        // The listener is held in the companion, so this clears it for every instance, not only
        // this one.
        closeListener = null
    }

    companion object {

        var closeListener : CloseListener?= null

        val entry = PluginEntry.Core("ClosePlayerPlugin") {
            ClosePlayerPlugin(it, "ClosePlayerPlugin").apply { panel = MediaControl.Element.Panel.TOP_RIGHT }
        }
    }
}
