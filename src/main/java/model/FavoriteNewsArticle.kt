package model

import java.util.Date

/**
 * A news article among the user's favourites, as the favourites API gives it.
 */
data class FavoriteNewsArticle(
    val id: String?,
    val uuid: String?,
    val source: String?,
    val url: String?,
    val newsUrl: String?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val title: String? = null,
    val publishedAt: Date? = null
) : FavoriteItem {
    override fun favoriteId(): String = url.orEmpty()

    override fun savedDate(): Date? = createdAt
}
