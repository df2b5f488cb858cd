/*
 * Holds an optional icon resource, laurels color and accessibility name.
 */
package friends

data class RankingViewModel(
    val iconResId: Int?,
    val laurelsColor: String,
    val nameAccessibility: String,
)
