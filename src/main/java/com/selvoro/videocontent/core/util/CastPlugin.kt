/*
 * Adds a cast button to the player's media control and forwards each tap to one listener kept in
 * the companion object. The entry registers it as castPlugin in the top-right panel. Every render
 * also shows the button, and destroy clears the shared listener.
 */
package com.selvoro.videocontent.core.util

import com.selvoro.videocontent.R.drawable as DrawableIds
import com.selvoro.videocontent.R.id as ResourceId
import com.selvoro.videocontent.R.layout as ResourceLayout
import io.meltaria.player.components.Core
import io.meltaria.player.plugin.PluginEntry
import io.meltaria.player.plugin.control.ButtonPlugin
import io.meltaria.player.plugin.control.MediaControl

class CastPlugin(core: Core, name: String = "castPlugin") : ButtonPlugin(core, name) {

    interface CastClickListener {
        fun onPressed()
    }

    companion object {

        /**
         * Every instance shares this listener, so destroying any one of them clears it for all.
         * Taps do nothing while it is null.
         */
        var clickListener: CastClickListener? = null

        val entry = PluginEntry.Core("castPlugin", { core ->
            CastPlugin(core).apply {
                panel = MediaControl.Element.Panel.TOP_RIGHT
            }
        })
    }

    /**
     * Reading this before it is assigned throws, so the entry sets it right after construction.
     */
    override lateinit var panel: MediaControl.Element.Panel

    override fun destroy() {
        super.destroy()
        clickListener = null
    }

    override val idResourceDrawable: Int get() = ResourceId.plugin_cast_button

    override val resourceLayout: Int get() = ResourceLayout.player_cast_button

    override val resourceDrawable: Int get() = DrawableIds.ic_baseline_cast

    override fun onClick() {
        clickListener?.onPressed()
    }

    override fun render() {
        super.render()
        show()
    }
}
