/*
 * Two orientation values; @Keep preserves this enum through code shrinking.
 */
package io.meltaria.player.base

import androidx.annotation.Keep

@Keep
enum class AspectRatio {
    HORIZONTAL, VERTICAL
}
