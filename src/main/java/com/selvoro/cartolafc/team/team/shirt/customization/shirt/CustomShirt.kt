/*
 * Immutable value describing one shirt's look: a collar, a pattern, background, primary and
 * secondary colors, and a flag marking it as pro.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.shirt

import com.selvoro.cartolafc.customization.color.CustomColor
import com.selvoro.cartolafc.customization.pattern.CustomPattern
import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar

data class CustomShirt(
    val collar: Collar,
    val customPattern: CustomPattern,
    val backgroundColor: CustomColor,
    val primaryColor: CustomColor,
    val secondaryColor: CustomColor,
    val isPro: Boolean
)
