/*
 * Ignores the incoming flags and calls VerticalSideText with the changed value stored at
 * construction, with its lowest bit set by or 0x1.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class VerticalSideTextLambda(
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        VerticalSideText(
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
