package repository

import com.selvoro.architecture.DataResult
import model.FavoriteNewsArticle

/**
 * The favourites API: save, remove and look up one article, and list them all. Each call is given
 * the caller's token as its origin.
 */
interface FavoritesApi {
    var origin: String

    /** The token of the latest call, for the client's authorization header. */
    fun token(): String = origin

    suspend fun saveFavoriteArticle(url: String, origin: String): DataResult<Boolean>

    suspend fun removeFavoriteArticle(url: String, origin: String): DataResult<Boolean>

    suspend fun isFavoriteArticle(url: String, origin: String): DataResult<Boolean>

    suspend fun getAllFavorites(origin: String): DataResult<List<FavoriteNewsArticle>>
}
