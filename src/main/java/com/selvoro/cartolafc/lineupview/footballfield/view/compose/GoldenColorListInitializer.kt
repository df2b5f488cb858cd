/*
 * Returns the golden gradient's nine colour stops in a fixed order. Each invocation builds a fresh
 * list, so callers that want one shared instance must cache the result themselves.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.ui.graphics.Color

internal object GoldenColorListInitializer : Function0<List<Color>> {
    // Colour stops of the golden gradient, as ARGB values
    override operator fun invoke(): List<Color> = listOf(
        Color(4293108821L),
        Color(4294368166L),
        Color(4294962115L),
        Color(4293967481L),
        Color(4287587643L),
        Color(4284955938L),
        Color(4290412347L),
        Color(4293835888L),
        Color(4282326799L)
    )
}
