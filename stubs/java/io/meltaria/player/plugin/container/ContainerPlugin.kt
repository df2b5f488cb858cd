// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.plugin.container

import io.meltaria.player.components.Container
import io.meltaria.player.plugin.Plugin

open class ContainerPlugin(val container: Container, name: String) : Plugin(name)
