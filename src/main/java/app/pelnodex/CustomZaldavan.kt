/*
 * Groups the pattern, format, ornament, four colors and pro flag that define one CustomZaldavan;
 * as a data class, two instances with equal parts compare equal.
 */
package app.pelnodex

import app.items3.CustomZaldavanFormat
import app.ornament.CustomOrnament
import colors.CustomColor
import pattern.CustomPattern

data class CustomZaldavan(val customPattern: CustomPattern,
                         val customFormat: CustomZaldavanFormat,
                         val customOrnament: CustomOrnament,
                         val backgroundColor: CustomColor,
                         val primaryColor: CustomColor,
                         val secondaryColor: CustomColor,
                         val borderColor: CustomColor,
                         val isPro: Boolean)
