/*
 * Describes one custom shirt design: its collar, pattern, background, primary and secondary
 * colors, and whether it is pro.
 */
package app.shirt

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar
import colors.CustomColor
import pattern.CustomPattern

data class CustomShirt(
    val collar: Collar,
    val customPattern: CustomPattern,
    val backgroundColor: CustomColor,
    val primaryColor: CustomColor,
    val secondaryColor: CustomColor,
    val isPro: Boolean,
)
