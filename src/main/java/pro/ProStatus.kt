package pro

/**
 * Whether the user is Pro, and the year of the first subscription (0 when not known).
 */
data class ProStatus(@JvmField val isPro: Boolean, @JvmField val year: Int)
