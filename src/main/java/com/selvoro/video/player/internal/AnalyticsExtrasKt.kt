/*
 * Reads the analytics extras map from a container's options, giving null when the option is
 * missing or is not a Map.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.PlayerOption
import io.meltaria.player.components.Container

internal val Container.gaExtras
    get() = readGaExtras(this)

private fun readGaExtras(container: Container): Map<String, String>? {
    return container.options[PlayerOption.GA_EXTRAS.value] as?
            Map<String, String>
}
