// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.plugin

import io.meltaria.player.base.BaseObject

open class Plugin(val name: String) : BaseObject() {
    open fun destroy() {
        stopListening()
    }
}
