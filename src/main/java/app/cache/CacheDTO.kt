package app.cache

/**
 * Equality covers id, data and createdAt, so two entries with the same id but different data are
 * not equal.
 */
data class CacheDTO(
    val id: String,
    val data: String,
    val createdAt: Long,
)
