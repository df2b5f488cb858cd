// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.plugin.control

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.core.CorePlugin

/**
 * The framework's media-control button: a click on its view runs onClick.
 */
abstract class ButtonPlugin(core: Core, name: String) : CorePlugin(core, name) {

    abstract fun onClick()
}
