/*
 * Content of a lazy list of indicator dots. It adds totalDots items and draws each one with
 * DotsIndicatorLambda111. That lambda gets the selected index, both colours and the count, so the
 * last dot can leave out its spacer.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.t_2

internal class DotsIndicatorLambda11(
    private val totalDots: Int,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val unSelectedColor: Long
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val count = totalDots
        // A totalDots of 0 adds no items, so no dots are drawn.
        t_2.a(
            scope,
            count,
            null,
            androidx.compose.runtime.internal.a_2.c(
                -341450765,
                DotsIndicatorLambda111(
                    selectedIndex,
                    selectedColor,
                    unSelectedColor,
                    count
                ),
                true
            ),
            6
        )
    }
}
