// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.plugin.core

import io.meltaria.player.components.Core
import io.meltaria.player.plugin.Plugin

open class CorePlugin(val core: Core, name: String = "") : Plugin(name)
