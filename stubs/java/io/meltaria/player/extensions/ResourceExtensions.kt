// Stand-in for the Meltaria player framework (a video player engine declared nowhere and served by no
// registry): the members the project calls, doing plain work, rendering nothing.
package io.meltaria.player.extensions

import io.meltaria.player.base.BaseObject
import kotlin.math.roundToInt

/** A dimension resource id as whole pixels on this device. */
fun Int.inRoundedPixels(): Int =
    BaseObject.applicationContext.resources.getDimension(this).roundToInt()
