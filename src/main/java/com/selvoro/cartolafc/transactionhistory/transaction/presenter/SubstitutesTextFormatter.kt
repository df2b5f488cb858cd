/*
 * Builds the visible text for one substitute and records the ranges of its red nickname and down
 * arrow. These ranges are offset by the shared textLength cursor, which each call advances, so the
 * caller must seed the cursor and invoke the formatter in join order.
 */
package com.selvoro.cartolafc.transactionhistory.transaction.presenter

import com.selvoro.cartolafc.transactionhistory.Athlete2
import kotlin.jvm.internal.Ref
import substitution.Substitution

class SubstitutesTextFormatter(
    private val substitutions: List<Substitution>?,
    private val textLength: Ref.IntRef,
    private val arrowDownImagesIndexes: MutableList<Pair<Int, Int>>,
    private val redColorIndexes: MutableList<Pair<Int, Int>>

) :(Athlete2) -> CharSequence{
    override fun invoke(athlete: Athlete2): CharSequence {
        val switchedOut =
            substitutions?.firstOrNull { it.switchedOut.id == athlete.id } != null
        val nickName= athlete.nickname

         return nickName.plus(if (switchedOut) " ↓" else "")
                .apply {
                    if (switchedOut) {
                        // For "Bia" switched out with the cursor at 10, the text is "Bia ↓": red
                        // (10,13), arrow (14,15), and the cursor then becomes 17.
                        arrowDownImagesIndexes.add(
                            Pair(
                                textLength.element + nickName.length + 1,
                                textLength.element + nickName.length + 2
                            )
                        )
                        redColorIndexes.add(
                            Pair(
                                textLength.element,
                                nickName.length + textLength.element
                            )
                        )
                    }
                }.apply {
                    // The extra 2 accounts for the ", " separator before the next substitute. This
                    // runs even when nothing was switched out.
                    textLength.element += this.length + 2
                }

    }
}
