/*
 * Holds the substitutes lineup text, with index pairs for the bold, down-arrow and red spans, and
 * default drawable and color ids.
 */
package lineup.viewmodel

data class SubstitutesViewModel(
    val lineupText: String,
    val boldIndexes: Pair<Int, Int>,
    val contentDescription: String?,
    val arrowsDownIndexes: List<Pair<Int, Int>>,
    val redTextColorIndexes: List<Pair<Int, Int>>,
    val arrowDownResId: Int = R.drawable.arrow_drop_red_down_24px,
    val redTextColorResId: Int = R.color.fire_engine_red,
)
