package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

// Lays the content out with width and height swapped
internal val VerticalMeasurePolicy =
    { measureScope: MeasureScope, measurable: Measurable, constraints: Constraints ->
        val placeable = measurable.measure(constraints)
        measureScope.layout(placeable.height, placeable.width, placementBlock = VerticalPlacement(placeable))
    }

// Reports the measured size with width and height swapped and re-centres the content within it.
@Suppress("MagicNumber")
fun Modifier.vertical(): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)

    // Example: content measured 100×40 reports 40×100 and is placed at (-30, 30), so both centres
    // coincide.
    layout(placeable.height, placeable.width) {
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2),
        )
    }
}
