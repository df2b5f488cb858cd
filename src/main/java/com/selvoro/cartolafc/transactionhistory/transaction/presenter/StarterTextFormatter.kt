/*
 * Builds the visible text for one starting athlete and records where that text's styled parts fall
 * in the whole lineup string. Each call writes character ranges into the shared holders passed in,
 * offset by textLength, which works as a running cursor. The caller must seed textLength with the
 * length of the text before the first athlete and invoke the formatter once per athlete in join
 * order, because each call moves the cursor past its own text and the separator.
 */
package com.selvoro.cartolafc.transactionhistory.transaction.presenter

import com.selvoro.cartolafc.transactionhistory.Athlete2
import com.selvoro.cartolafc.transactionhistory.Transaction
import kotlin.jvm.internal.Ref
import substitution.Substitution

class StarterTextFormatter(
    private val substitutions: List<Substitution>?,
    private val transaction: Transaction,
    private val textLength: Ref.IntRef,
    private val arrowUpImagesIndexes: MutableList<Pair<Int, Int>>,
    private val greenColorIndexes: MutableList<Pair<Int, Int>>,
    private val captainImageIndexes: Ref.ObjectRef<Pair<Int, Int>>,
    private val orangeColorIndexes: Ref.ObjectRef<Pair<Int, Int>?>

) :(Athlete2) -> CharSequence{
    override fun invoke(athlete: Athlete2): CharSequence {
        val switchedIn =
            substitutions?.firstOrNull { it.switchedIn.id == athlete.id } != null
        val nickName = athlete.nickname

        // The captain is matched by id. For the captain "Ana" switched in with the cursor at 14,
        // the text is "c Ana ↑" (7 chars): captain image (14,15), green (16,19), arrow (20,21),
        // and the cursor then becomes 23.
        return if (athlete.id == transaction.captain.id) {
            "c ${nickName}${if (switchedIn) " ↑" else ""}".apply {
                captainImageIndexes.element = Pair(
                    textLength.element,
                    textLength.element + 1
                )
                // An offset of 2 skips the "c " marker. The arrow starts one character after the
                // nickname because of the space before "↑".
                if (switchedIn) {
                    arrowUpImagesIndexes.add(
                        Pair(
                            textLength.element + 2 + nickName.length + 1,
                            textLength.element + 2 + nickName.length + 2
                        )
                    )
                    greenColorIndexes.add(
                        Pair(
                            textLength.element + 2,
                            nickName.length + textLength.element + 2
                        )
                    )
                } else {
                    // The orange range is used only for a captain who was not switched in. It is a
                    // single holder, so a later captain match would overwrite it.
                    orangeColorIndexes.element = Pair(
                        textLength.element + 2,
                        nickName.length + textLength.element + 2
                    )
                }
            }
        } else {
            nickName.plus(if (switchedIn) " ↑" else "")
                .apply {
                    // A non-captain has no marker, so its ranges start at the cursor itself. A
                    // plain athlete adds no ranges at all and only advances the cursor.
                    if (switchedIn) {
                        arrowUpImagesIndexes.add(
                            Pair(
                                textLength.element + nickName.length + 1,
                                textLength.element + nickName.length + 2
                            )
                        )
                        greenColorIndexes.add(
                            Pair(
                                textLength.element,
                                nickName.length + textLength.element
                            )
                        )
                    }
                }
        }.apply {
            // Adds the text length plus 2 for the ", " separator that joinToString places before
            // the next athlete.
            textLength.element += this.length + 2
        }
    }
}
