/*
 * Holds a cached list of favorites for one favorites type and publishes it, sorted, through
 * LiveData. A refresh gets an access token, fetches the list through the use case, replaces the
 * cache and re-sorts it with the last chosen order. Save and remove call the use case, post their
 * own event, then start a refresh. Failures are posted to errorEvents together with the action
 * that failed. favoritesType must be assigned before any refresh or sort, because both read it.
 */
package com.selvoro.nativesdk.myfavorites.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.architecture.DataResult
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import com.selvoro.nativesdk.myfavorites.domain.entity.MyFavoritesSortBy
import com.selvoro.nativesdk.myfavorites.domain.usecase.MyFavoritesUseCase
import com.selvoro.nativesdk.myfavorites.presentation.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.FavoriteItem
import model.FavoriteNewsArticle
import kotlin.coroutines.CoroutineContext

class MyFavoritesFeedViewModel(
    private val useCase: MyFavoritesUseCase
) : ViewModel(), CoroutineScope {

    /**
     * Reading this before it is assigned throws; inside a refresh that exception is caught and
     * posted as a LOAD_FAVORITES error.
     */
    lateinit var favoritesType: FavoritesType
    /**
     * The last order requested, reapplied after every refresh.
     */
    private var sortBy: MyFavoritesSortBy = MyFavoritesSortBy.SAVED
    /**
     * Kept in fetch order, because sortFavorites publishes sorted copies and never reorders this
     * list.
     */
    private val favorites = arrayListOf<FavoriteItem>()
    /**
     * Uses the viewModelScope context, so coroutines from the bare launch calls below are
     * cancelled with the ViewModel.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    val favoritesLiveData = MutableLiveData<List<FavoriteItem>>()
    val saveSucceeded = MutableLiveData<Boolean>()
    val removedFavorite = MutableLiveData<Pair<String, FavoritesType>>()
    val loading = MutableLiveData<Boolean>()
    val errorEvents = MutableLiveData<Pair<Action, String?>>()

    fun onRefreshFavorites(onGetAccessToken: suspend () -> String?) {
        viewModelScope.launch {
            try {
                // A null token skips the fetch and falls through to the run branch.
                onGetAccessToken()?.let { accessToken ->
                    loading.value = true
                    // Only news articles are fetched; for any other type the cache and the
                    // published list stay as they were.
                    when (favoritesType) {
                        FavoritesType.NEWS_ARTICLE -> {
                            useCase.getAllFavoriteNewsArticles(accessToken).let { result ->
                                loading.value = false
                                when (result) {
                                    is DataResult.Success<*> -> {
                                        (result.data as List<FavoriteItem>?)?.let {
                                            // When the data is null the old cache is kept, but it
                                            // is still re-sorted and published.
                                            favorites.clear()
                                            favorites.addAll(it)
                                        }
                                        sortFavorites(sortBy)
                                    }
                                    is DataResult.Error<*> -> postError(Action.LOAD_FAVORITES, result.throwable?.message)
                                    else -> {}
                                }
                            }
                        }
                        else -> { loading.value = false }
                    }
                } ?: run {
                    // Without an access token the already loaded favorites are published again
                    favoritesLiveData.value = favorites
                    // The cache is published in fetch order here, not in the current sort order.
                    loading.value = false
                }
            } catch (exception: Exception) {
                // Loading is cleared here too, so an exception after loading was set to true does
                // not leave it true.
                loading.value = false
                postError(Action.LOAD_FAVORITES, exception.message)
            }
        }
    }

    /**
     * Stores the order first, so later refreshes reuse it.
     */
    fun sortFavorites(sortBy: MyFavoritesSortBy) {
        this@MyFavoritesFeedViewModel.sortBy = sortBy
        val favoriteItems: List<FavoriteItem> = when (sortBy) {
            MyFavoritesSortBy.SAVED -> {
                // Newest saved first; sortedWith is stable, so items with equal dates keep their
                // fetch order.
                favorites.sortedWith(SavedDescComparator())
            }
            MyFavoritesSortBy.PUBLISHED -> {
                // Oldest published first, and only for news articles; other types get the unsorted
                // cache itself.
                if (favoritesType == FavoritesType.NEWS_ARTICLE) {
                    favorites.sortedWith(NewsArticleComparator())
                } else {
                    favorites
                }
            }
        }
        favoritesLiveData.value = favoriteItems
    }

    fun postError(action: Action, message: String?) {
        errorEvents.value = Pair(action, message)
    }

    fun onRemoveFavorite(
        onGetAccessToken: suspend () -> String?,
        url: String,
        type: FavoritesType
    ) {
        // A null token ends the call silently, without an error event.
        launch {
            try {
                onGetAccessToken()?.let { accessToken ->
                    useCase.removeFavorite(url, accessToken, type).let { result ->
                        when (result) {
                            is DataResult.Success<*> -> {
                                // Posted before the refresh, which runs in a new coroutine, so
                                // observers see this event before the updated list.
                                removedFavorite.value = Pair(url, type)
                                onRefreshFavorites(onGetAccessToken)
                            }
                            is DataResult.Error<*> -> postError(Action.REMOVE_FAVORITE, result.throwable?.message)
                            else -> {}
                        }
                    }
                }
            } catch (exception: Exception) {
                postError(Action.REMOVE_FAVORITE, exception.message)
            }
        }
    }

    fun onSaveFavorite(
        onGetAccessToken: suspend () -> String?,
        url: String,
        type: FavoritesType
    ) {
        launch {
            try {
                onGetAccessToken()?.let { accessToken ->
                    useCase.saveFavorite(url, accessToken, type).let { result ->
                        when (result) {
                            is DataResult.Success<*> -> {
                                // Posts whether the list is currently sorted by save date
                                saveSucceeded.value = sortBy == MyFavoritesSortBy.SAVED
                                // Reloads so the newly saved item appears, sorted by the stored
                                // order.
                                onRefreshFavorites(onGetAccessToken)
                            }
                            is DataResult.Error<*> -> postError(Action.SAVE_FAVORITE, result.throwable?.message)
                            else -> {}
                        }
                    }
                }
            } catch (exception: Exception) {
                postError(Action.SAVE_FAVORITE, exception.message)
            }
        }
    }

    /**
     * Fails with a ClassCastException if either item is not a FavoriteNewsArticle; compareValues
     * puts null dates before non-null ones.
     */
    private class NewsArticleComparator : Comparator<FavoriteItem> {
        override fun compare(first: FavoriteItem, second: FavoriteItem): Int {
            return compareValues((first as FavoriteNewsArticle).publishedAt, (second as FavoriteNewsArticle).publishedAt)
        }
    }

    private class SavedDescComparator: Comparator<FavoriteItem> {
        override fun compare(first: FavoriteItem, second: FavoriteItem): Int {
            // Arguments are swapped to sort descending: for saved dates 1 and 3, compare(1, 3)
            // returns compareValues(3, 1), which is positive, so 3 is placed before 1.
            return compareValues(second.savedDate(), first.savedDate())
        }
    }
}
