/*
 * A Material Shapes set, positional: small components get 2dp rounded corners, medium 4dp, large
 * 6dp.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object ThemeShapes {

    @JvmField
    val shapes: Shapes = Shapes(
        RoundedCornerShape(2.dp),
        RoundedCornerShape(4.dp),
        RoundedCornerShape(6.dp)
    )
}
