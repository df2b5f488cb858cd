/*
 * Holds one tip's category, text, athlete id and URL.
 */
package tips

data class MasterCatTip(
    val category: String,
    val text: String,
    val athleteId: Int,
    val url: String
)
