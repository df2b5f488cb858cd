/*
 * Defines the contract for the recommendation playlist presenter: LiveData fields the view
 * observes for rows, title, spinner, list visibility and the sticky ad, plus the calls that push
 * data, loading and error states into them. Error handling comes from ErrorPresenter. The nested
 * Builder collects the three error views and returns the concrete
 * PlaylistRecommendationPresenterImpl.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.error2.ErrorPresenter
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import com.selvoro.cartolafc.videos.recommendation.playlist.view.adapter.PlaylistRecommendationItem
import com.selvoro.cartolafc.videos.recommendation.playlist.view.advertisement.PlaylistRecommendationAdvertisementViewModel
import java.io.IOException

interface PlaylistRecommendationPresenter: ErrorPresenter {
    /**
     * Carries the video and ad rows in the order the list shows them.
     */
    val itemsObservable: MutableLiveData<List<PlaylistRecommendationItem>>
    val titleObservable: MutableLiveData<String>
    val loadingObservable: MutableLiveData<Boolean>
    val listObservable: MutableLiveData<Boolean>
    /**
     * Typed as LiveData instead of MutableLiveData, so callers of the interface get no public way to change
     * the sticky ad.
     */
    val stickyAdObservable: LiveData<PlaylistRecommendationAdvertisementViewModel>
    fun presentItems(data: PlaylistRecommendationData)
    override fun presentError(exception: IOException)
    override fun presentInvalidCacheError(exception: IOException)
    override fun hideError()
    fun presentLoading()

    /**
     * Call all three setters before build(). The fields are lateinit, so reading an unset one in
     * build() throws UninitializedPropertyAccessException.
     */
    class Builder {
        private lateinit var errorView: ErrorView
        private lateinit var errorNavigationView: NavigationView
        private lateinit var errorSnackBarView: ErrorSnackBarView

        fun setErrorView(errorView: ErrorView) = apply { this.errorView = errorView }
        fun setErrorNavigationView(navigationView: NavigationView) =
            apply { errorNavigationView = navigationView }
        fun setErrorSnackBarView(errorSnackBarView: ErrorSnackBarView) =
            apply { this.errorSnackBarView = errorSnackBarView }
        fun build() = PlaylistRecommendationPresenterImpl(
            errorView = errorView,
            errorNavigationView = errorNavigationView,
            errorSnackBarView = errorSnackBarView
        )
    }
}
