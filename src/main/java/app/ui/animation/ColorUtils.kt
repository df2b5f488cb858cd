/*
 * Provides colour helpers. parseHexColor turns a hex string into red, green and blue channels,
 * which feed relativeLuminance and darkenHexColor. darkenHexColor blends each channel towards
 * white or black and writes a new hex string. A separate factory builds float Animatables.
 */
package app.ui.animation

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter

internal object ColorUtils {

    internal fun createFloatAnimatable(value: Float): Animatable<Float, AnimationVector1D> {
        // The animation treats values within 0.01 of the target as finished.
        val DEFAULT_ANIMATION_VISIBILITY_THRESHOLD = 0.01f
        return Animatable(value, Float.VectorConverter, DEFAULT_ANIMATION_VISIBILITY_THRESHOLD)
    }

    // Moves the channel towards 255 for positive values and towards 0 for negative ones
    internal fun scaleColorChannel(apcaValue: Double, channelValue: Int): Int {
        // The size of apcaValue is the blend weight: 0.5 on channel 100 gives round(50 + 127.5) =
        // 178, and -0.5 gives 50. A size between 0 and 1 keeps the result within 0..255.
        val direction = if (apcaValue > 0) 255 else 0
        return Math.round(
            (1.0 - Math.abs(apcaValue)) * channelValue + Math.abs(
                apcaValue
            ) * direction
        ).toInt()
    }


    /**
     * Converts each sRGB channel to linear light, then weights red, green and blue by 0.2126,
     * 0.7152 and 0.0722. White gives 1.0 and black gives 0.
     */
    internal fun relativeLuminance(hexAsrgb: String): Double {
        val ratio = parseHexColor(hexAsrgb).map {
            val normalized = it / 255.0
            if (normalized <= 0.03938) {
                normalized / 12.92
            } else {
                Math.pow((normalized + 0.055) / 1.055, 2.4)
            }
        }

        return 0.2126 * ratio[0] + 0.7152 * ratio[1] + 0.0722 * ratio[2]
    }

    /**
     * Accepts "#rrggbb" or "#rgb". Any other length gets "00" appended and is read as six digits,
     * so "#rrgg" gets blue 0. The first character is skipped whatever it is, and non-hex digits
     * make parseInt throw NumberFormatException.
     */
    internal fun parseHexColor(deprecatedProColorString: String): ArrayList<Int> {
        val rgb = ArrayList<Int>()
        val (r, g, b) = when (deprecatedProColorString.length) {
            7 -> {
                Triple(
                    Integer.parseInt(deprecatedProColorString.substring(1, 3), 16),
                    Integer.parseInt(deprecatedProColorString.substring(3, 5), 16),
                    Integer.parseInt(deprecatedProColorString.substring(5, 7), 16)
                )
            }
            // Short form "#rgb": each digit is doubled
            4 -> {
                // For "#abc" the three strings are "aa", "bb" and "cc", which parse to 170, 187
                // and 204.
                val rString =
                    deprecatedProColorString.substring(1, 2) + deprecatedProColorString.substring(
                        1,
                        2
                    )
                val gString =
                    deprecatedProColorString.substring(2, 3) + deprecatedProColorString.substring(
                        2,
                        3
                    )
                val bString =
                    deprecatedProColorString.substring(3, 4) + deprecatedProColorString.substring(
                        3,
                        4
                    )

                Triple(
                    Integer.parseInt(rString, 16),
                    Integer.parseInt(gString, 16),
                    Integer.parseInt(bString, 16)
                )
            }
            else -> {
                val colorString = deprecatedProColorString + "00"
                Triple(
                    Integer.parseInt(colorString.substring(1, 3), 16),
                    Integer.parseInt(colorString.substring(3, 5), 16),
                    Integer.parseInt(colorString.substring(5, 7), 16)
                )
            }
        }

        // The index lookups in relativeLuminance and darkenHexColor depend on this red, green,
        // blue order.
        rgb.add(r)
        rgb.add(g)
        rgb.add(b)

        return rgb
    }

    /**
     * A positive ratio moves the channels towards 255 and a negative one towards 0 through
     * scaleColorChannel. For example, channels 100, 100, 100 with -0.5 give "#323232".
     */
    internal fun darkenHexColor(rgb: ArrayList<Int>, darkeningRatio: Double): String {
        // Scale each channel and convert it into hex
        var r = Integer.toHexString(scaleColorChannel(darkeningRatio, rgb[0]))
        var g = Integer.toHexString(scaleColorChannel(darkeningRatio, rgb[1]))
        var b = Integer.toHexString(scaleColorChannel(darkeningRatio, rgb[2]))
        // Add leading zeros if necessary
        r = if (r.length == 1) "0$r" else r
        g = if (g.length == 1) "0$g" else g
        b = if (b.length == 1) "0$b" else b

        return java.lang.StringBuilder("#").append(r).append(g).append(b).toString()
    }
}
