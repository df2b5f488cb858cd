/*
 * Holds one news item's title, subtitle, link and thumbnail, all non-null strings.
 */
package news

data class News(
    val title: String,
    val subtitle: String,
    val url: String,
    val thumbnail: String,
)
