/*
 * Holds a filter's visible text and its content description string.
 */
package favorite.filter

data class FavoriteFilterViewModel(
        val text: String,
        val contentDescription: String)
