// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.components

import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.InternalEvent
import io.meltaria.player.base.Options
import io.meltaria.player.plugin.Loader
import io.meltaria.player.plugin.container.ContainerPlugin
import io.meltaria.player.shared.SharedData

/**
 * Holds one playback and the container plugins that watch it.
 */
open class Container(options: Options) : BaseObject() {

    var options: Options = options
        set(value) {
            field = value
            trigger(InternalEvent.DID_UPDATE_OPTIONS.value)
        }

    var playback: Playback? = null
        set(value) {
            field?.destroy()
            field = value
            trigger(InternalEvent.DID_CHANGE_PLAYBACK.value)
        }

    val sharedData = SharedData()

    val plugins: List<ContainerPlugin> = Loader.containerEntries().map { it.factory(this) }

    /**
     * Makes a playback for the source from the first registered playback that supports it.
     */
    fun load(source: String, mimeType: String?): Boolean {
        trigger(InternalEvent.WILL_LOAD_SOURCE.value)
        playback = Loader.playbackEntries().firstOrNull { it.supportsSource(source, mimeType) }
            ?.factory?.invoke(source, mimeType, options)
        trigger(InternalEvent.DID_LOAD_SOURCE.value)
        return playback != null
    }

    open fun destroy() {
        plugins.forEach { it.destroy() }
        playback = null
        stopListening()
    }
}
