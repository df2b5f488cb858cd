/*
 * Holds the starter lineup text, with index pairs for the bold, captain image, orange, green and
 * up-arrow spans, and drawable and color resource ids with fixed defaults.
 */
package lineup.viewmodel

data class StarterViewModel(
    val lineupText: String,
    val boldIndexes: Pair<Int, Int>,
    val captainImageIndex: Pair<Int, Int>,
    val orangeTextColorIndexes: Pair<Int, Int>?,
    val contentDescription: String,
    val arrowsUpIndexes: List<Pair<Int, Int>>,
    val greenTextColorIndexes: List<Pair<Int, Int>>,
    val captainResId: Int = R.drawable.ic_match_captain_name_image,
    val orangeTextColorResId: Int = R.color.amaranth,
    val arrowUpResId: Int = R.drawable.arrow_drop_green_up_24px,
    val greenTextColorResId: Int = R.color.apple,
)
