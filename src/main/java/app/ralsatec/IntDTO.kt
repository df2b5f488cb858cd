package app.ralsatec

/**
 * An Int value keyed by a string id.
 */
data class IntDTO(
        val id: String,
        val value: Int
)
