package com.selvoro.video.player.internal

import com.selvoro.video.player.PlayerOption
import io.meltaria.player.components.Container

/**
 * The analytics accounts a container reports to: the player's own, from its environment, and the
 * product's, when the app gives one in the options.
 */
internal object GAServiceOptionsMapper {
    fun getPlayerUserAgent(container: Container): String =
        EnvironmentSettings.fromOptions(container.options).gaAccount

    fun getProductUserAgent(container: Container): String? =
        container.options[PlayerOption.GA_PRODUCT_UA.value] as? String
}
