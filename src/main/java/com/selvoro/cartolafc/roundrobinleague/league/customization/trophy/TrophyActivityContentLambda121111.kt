/*
 * Composes one colour entry. It takes colors[index] and marks it selected when its id equals
 * selectedColor. It passes the activity's colorItem a click callback that writes the clicked id
 * into selectedColorState. The dirty-flag check works as in the other item lambdas: if the index
 * changed, 32 is set, and the mask 0x2d1 then never equals 144.
 */
package com.selvoro.cartolafc.roundrobinleague.league.customization.trophy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import id.TrophyColorItem

internal class TrophyActivityContentLambda121111(
    private val activity: TrophyCustomizationActivity,
    private val colors: List<TrophyColorItem>,
    private val selectedColor: Int,
    private val selectedColorState: MutableState<Int>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Marks whether the index changed so the item can be skipped when nothing did.
        var dirty = changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2d1) == 144 && composer.i()) {
            composer.E()
        } else {
            val color: TrophyColorItem = colors[index]
            // Selection compares ids, not positions: selectedColor 3 marks whichever entry has id
            // 3, and duplicate ids would mark several entries.
            val isSelect: Boolean = colors[index].id == selectedColor

            // Remembers the click callback, recreating it only when the state instance changes.
            composer.v(1925587322)
            val stateChanged = composer.K(selectedColorState)
            val state = selectedColorState
            var onClickColorItem = composer.w()
            // Composer.Empty is the value of a slot that holds nothing yet, as on the first
            // composition, so a callback is built then.
            if (stateChanged || onClickColorItem == Composer.Empty) {
                onClickColorItem = TrophyActivityContentLambda1211111(state)
                composer.o(onClickColorItem)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = onClickColorItem as Function1<Int, Unit>
            composer.J()

            // isSelect comes from the selectedColor value captured in this lambda, not from
            // reading selectedColorState here.
            activity.colorItem(color, isSelect, onClick, composer, 4096, 0)
        }
    }
}
