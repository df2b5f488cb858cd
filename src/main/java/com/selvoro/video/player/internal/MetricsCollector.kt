package com.selvoro.video.player.internal

/**
 * Builds the GA error hit GAPlugin sends when its playback counters disagree: category "video",
 * action "error", the diagnostic label, and whether it counts as an interaction.
 */
internal class MetricsCollector {
    private var label = ""
    private var nonInteraction = true

    fun setLabel(label: String) = apply { this.label = label }

    fun setNonInteraction(nonInteraction: Boolean) = apply { this.nonInteraction = nonInteraction }

    fun build(): Map<String, String> = mapOf(
        "&ec" to "video",
        "&ea" to "error",
        "&el" to label,
        "&ni" to if (nonInteraction) "1" else "0"
    )
}
