// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.extensions

import kotlin.math.abs

/** Equal within delta: 99.5 equals 100.0 within 0.9. */
fun Double.equalsDelta(other: Double, delta: Double): Boolean = abs(this - other) <= delta
