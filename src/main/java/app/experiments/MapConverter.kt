package app.experiments

import app.pribenex.GloboPribeNex

/**
 * Turns a context map into the name/value entries that requests carry, in the map's order.
 */
object MapConverter {
    fun toPairList(map: Map<String, String>): List<GloboPribeNex> =
        map.map { (name, value) -> GloboPribeNex(name, value) }
}
