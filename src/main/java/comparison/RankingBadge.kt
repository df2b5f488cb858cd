package comparison

/**
 * The ranking laurels beside a team: the icon, its tint as a colour string and the ranking's name
 * for accessibility.
 */
data class RankingBadge(
    val laurels: Int,
    val laurelsColor: String,
    val contentDescriptionResId: String
)
