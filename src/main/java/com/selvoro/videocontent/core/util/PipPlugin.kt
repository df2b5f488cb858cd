/*
 * Adds a picture-in-picture button to the bottom-right panel of the player's media control,
 * registered as pipPlugin. Taps go to one listener kept in the companion object. Every render also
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

class PipPlugin(core: Core, name: String = "pipPlugin") : ButtonPlugin(core, name) {

    interface PipClickListener {
        fun onPressed()
    }

    companion object {

        /**
         * This single listener is shared by all instances, so destroying any of them clears it. A
         * tap while it is null has no effect.
         */
        var clickListener: PipClickListener? = null

        val entry = PluginEntry.Core("pipPlugin", { core ->
            PipPlugin(core).apply {
                panel = MediaControl.Element.Panel.BOTTOM_RIGHT
            }
        })
    }

    /**
     * Reading this before it is assigned throws, so the entry sets it as soon as the plugin is
     * built.
     */
    override lateinit var panel: MediaControl.Element.Panel

    override fun destroy() {
        super.destroy()
        clickListener = null
    }

    override val idResourceDrawable: Int get() = ResourceId.plugin_pip_button

    override val resourceLayout: Int get() = ResourceLayout.player_plugin_pip_button

    override val resourceDrawable: Int get() = DrawableIds.ic_baseline_picture_in_picture_24

    override fun onClick() {
        clickListener?.onPressed()
    }

    override fun render() {
        super.render()
        show()
    }
}
