package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Lays the content out with width and height swapped
internal val VerticalMeasurePolicy =
    { measureScope: MeasureScope, measurable: Measurable, constraints: Constraints ->
        val placeable = measurable.measure(constraints)
        measureScope.layout(placeable.height, placeable.width, placementBlock = VerticalPlacement(placeable))
    }
