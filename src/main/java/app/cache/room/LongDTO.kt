package app.cache.room

/**
 * Represents a long value identified by an id.
 */
data class LongDTO(val id: String, val value: Long)
