// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.base

/**
 * What to play (source and mime type) and every other setting, as a map.
 */
class Options(
    var source: String? = null,
    var mimeType: String? = null,
    val options: HashMap<String, Any?> = hashMapOf()
) : MutableMap<String, Any?> by options
