// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.plugin

/**
 * The registered plugins and playbacks, one per name; a later registration replaces an earlier one.
 */
object Loader {
    private val entries = LinkedHashMap<String, PluginEntry>()

    @JvmStatic
    fun register(pluginEntry: PluginEntry): Boolean {
        entries[pluginEntry.name] = pluginEntry
        return true
    }

    @JvmStatic
    fun unregisterPlugin(name: String): Boolean = entries.remove(name) != null

    private val internalAudioEntries = LinkedHashMap<String, PluginEntry>()

    /** Plugins loaded for audio playback, kept apart from the regular ones. */
    @JvmStatic
    fun registerInternalAudioPlugin(entry: PluginEntry): Boolean {
        internalAudioEntries[entry.name] = entry
        return true
    }

    @JvmStatic
    fun clearPlugins() = entries.clear()

    fun coreEntries() = entries.values.filterIsInstance<PluginEntry.Core>()

    fun containerEntries() = entries.values.filterIsInstance<PluginEntry.Container>()

    fun playbackEntries() = entries.values.filterIsInstance<PluginEntry.Playback>()
}
