package listener

import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import model.FavoriteNewsArticle

/**
 * What the favourites list reports: an article tapped, or a favourite's remove button.
 */
interface FavoritesListener {
    fun onFavoriteRemoved(url: String, favoritesType: FavoritesType)

    fun onRemoveFavorite(url: String, favoritesType: FavoritesType) = onFavoriteRemoved(url, favoritesType)

    fun onNewsArticleClick(item: FavoriteNewsArticle) {}
}
