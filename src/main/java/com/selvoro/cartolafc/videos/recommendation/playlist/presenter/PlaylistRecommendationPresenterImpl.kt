/*
 * Turns PlaylistRecommendationData into the LiveData values the playlist screen observes, and
 * switches the spinner, list and error states around loading and failure. presentItems builds the
 * title and maps each video to a row with an "XmYYs" duration. It puts a non-sticky ad inside the
 * list at its configured position and publishes a sticky ad on its own observable. Either ad
 * appears only when isPro is exactly false. presentError hands off to DefaultErrorPresenter and
 * then hides the spinner and list. Every update goes through setValue, so these methods must run
 * on the main thread.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.presenter

import androidx.lifecycle.MutableLiveData
import app.error2.DefaultErrorPresenter
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.videos.R
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.selvoro.cartolafc.videos.recommendation.playlist.view.PlaylistRecommendationVideoViewModel
import com.selvoro.cartolafc.videos.recommendation.playlist.view.adapter.PlaylistRecommendationItem
import com.selvoro.cartolafc.videos.recommendation.playlist.view.advertisement.PlaylistRecommendationAdvertisementViewModel
import java.io.IOException
import java.util.concurrent.TimeUnit

class PlaylistRecommendationPresenterImpl(
    errorView: ErrorView,
    errorNavigationView: NavigationView,
    errorSnackBarView: ErrorSnackBarView
) : DefaultErrorPresenter(
    errorView,
    errorNavigationView,
    errorSnackBarView
), PlaylistRecommendationPresenter {
    companion object {
        private const val ADVERTISEMENT_ID = 1
        private const val ADVERTISEMENT_FALLBACK_POSITION = 1
    }

    override val itemsObservable = MutableLiveData<List<PlaylistRecommendationItem>>()
    override val titleObservable = MutableLiveData<String>()
    override val loadingObservable = MutableLiveData<Boolean>()
    /**
     * This is a getter rather than an initializer because listVisibilityObservable is declared
     * below it and would still be null when an initializer here ran.
     */
    override val listObservable
        get() = listVisibilityObservable
    private val listVisibilityObservable = MutableLiveData<Boolean>()
    override val stickyAdObservable = MutableLiveData<PlaylistRecommendationAdvertisementViewModel>()

    /**
     * Yields the in-list ad only when isPro is false (not null) and isSticky is exactly false. A
     * config whose isSticky is null produces neither this ad nor the sticky one.
     */
    private fun formatAdInsideList(
        advertisement: AdvertisementConfig?,
        isPro: Boolean?
    ) = advertisement
        ?.takeIf { isPro == false }
        ?.takeIf { it.isSticky == false }
        ?.run { mapAdInList(this) }

    private fun formatAdSticky(
        advertisement: AdvertisementConfig?,
        isPro: Boolean?
    ) = advertisement
        ?.takeIf { it.isSticky == true }
        ?.takeIf { isPro == false }
        ?.run { mapStickyAd(this) }

    private fun formatItems(data: PlaylistRecommendationData): List<PlaylistRecommendationItem> =
        mutableListOf<PlaylistRecommendationItem>().apply {
            // Videos are added first, so the ad index below counts video rows only.
            formatVideos(data.videos)?.also { addAll(it) }
            // The 1-based position becomes a 0-based index, or index 1 when no position is set,
            // capped at size so the ad is never past the end. For example, position 3 with 5
            // videos gives index 2, position 10 gives 5 (appended), and no position with no videos
            // gives 0.
            formatAdInsideList(data.advertisementConfig, data.isPro)?.also { adModel ->
                val adPosition = (data.advertisementConfig?.position?.minus(1)
                    ?: ADVERTISEMENT_FALLBACK_POSITION).coerceAtMost(size)

                add(adPosition, adModel)
            }
        }

    private fun formatTitle(round: Int?) = "Vídeos de dicas" + (round?.let { " | Rodada $it" } ?: "")

    private fun formatVideos(videos: List<RecommendationVideo>?) = videos?.map { mapVideo(it) }

    private fun hideList() = listVisibilityObservable.setValue(false)

    private fun hideLoading() = loadingObservable.setValue(false)

    /**
     * In-list ads get a medium top margin and small side margins, while mapStickyAd sets only the
     * config. Both ads use ADVERTISEMENT_ID.
     */
    private fun mapAdInList(advertisementConfig: AdvertisementConfig) =
        PlaylistRecommendationAdvertisementViewModel(
            id = ADVERTISEMENT_ID,
            advertisementViewModel = AdvertisementViewModel.AdvertisementViewModelBuilder()
                .also { builder ->
                    builder.config = advertisementConfig
                    builder.marginTopResId = R.dimen.margin_medium
                    builder.marginEndResId = R.dimen.margin_small
                    builder.marginStartResId = R.dimen.margin_small
                }
                .build()
        )

    /**
     * Splits milliseconds into whole minutes and the seconds left over. For example, 125000 ms
     * gives 2 minutes and 125 − 120 = 5 seconds, printed as "2m05s".
     */
    private fun mapDuration(duration: Long): String {
        return String.format(
            "%dm%02ds",
            TimeUnit.MILLISECONDS.toMinutes(duration),
            TimeUnit.MILLISECONDS.toSeconds(duration) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        )
    }

    private fun mapStickyAd(advertisement: AdvertisementConfig) = PlaylistRecommendationAdvertisementViewModel(
        id = ADVERTISEMENT_ID,
        advertisementViewModel = AdvertisementViewModel.AdvertisementViewModelBuilder().run {
            config = advertisement
            build()
        }
    )

    private fun mapVideo(video: RecommendationVideo) = PlaylistRecommendationVideoViewModel(
        id = video.id,
        title = video.title,
        thumbnail = video.imageUrl,
        duration = mapDuration(video.duration.toLong())
    )

    private fun showList() = listVisibilityObservable.setValue(true)

    private fun showLoading() = loadingObservable.setValue(true)

    /**
     * Runs the base error handling first, then hides the spinner and list so only the error state
     * shows.
     */
    override fun presentError(exception: IOException) {
        super.presentError(exception)
        hideLoading()
        hideList()
    }

    override fun presentItems(data: PlaylistRecommendationData) {
        hideLoading()
        showList()
        hideError()
        titleObservable.setValue(formatTitle(data.round))
        itemsObservable.setValue(formatItems(data))
        // A null result here (pro user, non-sticky or missing config) clears any sticky ad left by
        // an earlier call.
        stickyAdObservable.setValue(formatAdSticky(data.advertisementConfig, data.isPro))
    }

    override fun presentLoading() {
        // The spinner shows and the list hides only when itemsObservable.value is null or empty.
        // Otherwise list visibility is left as it was.
        if (itemsObservable.value.isNullOrEmpty()) {
            showLoading()
            hideList()
        }
        hideError()
    }
}
