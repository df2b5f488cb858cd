/*
 * Adds a share button to the top-right panel of the player's media control, registered as
 * playerSharePlugin. Each tap goes to one listener kept in the companion object. Every render also
 * shows the button, and destroy clears that listener.
 */
package com.selvoro.videocontent.core.util

import com.selvoro.videocontent.R.drawable as DrawableIds
import com.selvoro.videocontent.R.id as ResourceId
import com.selvoro.videocontent.R.layout as ResourceLayout
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

class PlayerSharePlugin(core: Core, name: String = "playerSharePlugin") : ButtonPlugin(core, name) {

    interface PlayerShareClickListener {
        fun onPressed()
    }

    companion object {

        /**
         * All instances share this one listener, so destroying any of them clears it for every
         * other. Taps are ignored while it is null.
         */
        var clickListener: PlayerShareClickListener? = null

        val entry = PluginEntry.Core("playerSharePlugin", { core ->
            PlayerSharePlugin(core).apply {
                panel = MediaControl.Element.Panel.TOP_RIGHT
            }
        })
    }

    /**
     * Reading this before it is assigned throws, so the entry assigns it immediately after the
     * constructor runs.
     */
    override lateinit var panel: MediaControl.Element.Panel

    override fun destroy() {
        super.destroy()
        clickListener = null
    }

    override val idResourceDrawable: Int get() = ResourceId.plugin_share_button

    override val resourceLayout: Int get() = ResourceLayout.player_plugin_share_button

    override val resourceDrawable: Int get() = DrawableIds.ic_baseline_share_24

    override fun onClick() {
        clickListener?.onPressed()
    }

    override fun render() {
        super.render()
        show()
    }
}
