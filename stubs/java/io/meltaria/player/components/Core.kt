// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.components

import android.widget.FrameLayout
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.Options
import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.core.CorePlugin

/**
 * One player session: its options, its container and the core plugins.
 */
class Core(options: Options) : BaseObject() {

    var options: Options = options
        set(value) {
            field = value
            activeContainer?.options = value
        }

    var activeContainer: Container? = null
        private set

    /** The playback of the active container, if one is loaded. */
    val activePlayback: Playback?
        get() = activeContainer?.playback

    val view: FrameLayout by lazy { FrameLayout(applicationContext) }

    val plugins: List<CorePlugin> = Loader.coreEntries().map { it.factory(this) }

    /** Loads the options' source and plays it: the app's screens start their video by configuring the player. */
    fun load() {
        val container = activeContainer ?: Container(options).also { activeContainer = it }
        options.source?.let { container.load(it, options.mimeType) }
        trigger(InternalEvent.DID_CHANGE_ACTIVE_PLAYBACK.value)
        activePlayback?.play()
    }

    fun destroy() {
        plugins.forEach { it.destroy() }
        activeContainer?.destroy()
        activeContainer = null
        stopListening()
    }
}
