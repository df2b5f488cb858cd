package app.zaldavan

/**
 * Unlike the zaldavan colours, color here is a non-null Int.
 */
data class Trophy(
    val id: Int,
    val pngUrl: String,
    val svgUrl: String,
    val color: Int,
)
