/*
 * Reads the minimum DVR size option, returning 60 when the option is missing or not an Int.
 */
package io.meltaria.player.playback

import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options

class MinDvrSize(private val options: Options) : () -> Int {

    override fun invoke() = options[MeltariaOption.MIN_DVR_SIZE.value]
        as? Int ?: 60
}
