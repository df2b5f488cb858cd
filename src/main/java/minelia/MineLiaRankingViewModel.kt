/*
 * Holds a ranking's icon id, color text, name and accessibility name.
 */
package minelia

data class MineLiaRankingViewModel(
    val iconResId: Int,
    val color: String,
    val name: String,
    val nameAccessibility: String
)
