package comparison

/**
 * A ranking's laurels icon, their colour and the ranking's spoken name.
 */
data class RankingBadge(
    val laurels: Int,
    val laurelsColor: String,
    val contentDescriptionResId: String
)
