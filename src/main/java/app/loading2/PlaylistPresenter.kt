/*
 * Turns loading, error and content events into LiveData values for a playlist screen. Loading and
 * error calls toggle the `loading` and `loaded` flags and show or hide the error through the
 * inherited presenter. `showContent` builds the list from PlaylistData: videos first, then at most
 * one inline advertisement, then a see-more button. It posts a separate sticky advertisement, or
 * null, to `advertisement`.
 */
package app.loading2

import androidx.lifecycle.MutableLiveData
import app.error2.DefaultErrorPresenter
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView
import app.playlist.advertisement.PlaylistAdvertisementViewModel
import app.viewholder2.VideoViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.videos.playlist.view.PlaylistItem
import playlist.view.item.SeeMoreButtonViewModel
import java.io.IOException
import kotlin.math.min

class PlaylistPresenter(errorView: ErrorView,
                        navigationView: NavigationView,
                        errorSnackBarView: ErrorSnackBarView) : DefaultErrorPresenter(errorView, navigationView, errorSnackBarView), DralelioLoadingView {

    companion object {
        const val INITIAL_ADVERTISEMENT_POSITION = 1
    }

    val videos = MutableLiveData<List<PlaylistItem>>()
    val loading = MutableLiveData<Boolean>()
    val loaded = MutableLiveData<Boolean>()
    val advertisement = MutableLiveData<PlaylistAdvertisementViewModel>()

    override fun presentError(exception: IOException) {
        super.presentError(exception)
        loading.value = false
        loaded.value = false
    }

    /**
     * The spinner state changes only while the list is still empty, so reloading over existing
     * items keeps them visible; the error is hidden either way.
     */
    override fun presentLoading() {
        if (videos.value.isNullOrEmpty()) {
            loading.value = true
            loaded.value = false
        }
        hideError()
    }

    override fun showContent(playlistData: PlaylistData) {
        loading.value = false
        loaded.value = true
        hideError()

        val playlistVideos = mutableListOf<PlaylistItem>()

        val videoViewModels = playlistData.videos?.map {
            VideoViewModel(it.videoId, it.title, it.thumbnail, it.duration)
        }
        videoViewModels?.let { playlistVideos.addAll(videoViewModels) }

        // Ads show only when `isPro` is exactly false, so a null flag hides them.
        val shouldShowAds = playlistData.isPro == false
        // An inline ad needs `isSticky` to be exactly false; a null flag yields no inline ad.
        val playlistAdvertisementViewModel = playlistData.advertisementConfig
                ?.takeIf { shouldShowAds }
                ?.takeIf { it.isSticky == false }
                ?.let {
                    AdvertisementViewModel.Builder().also { builder ->
                        builder.config = it
                        builder.marginTopResId = R.dimen.advertisement_playlist_margin_top
                        builder.marginEndResId = R.dimen.advertisement_playlist_margin_top_end_start
                        builder.marginStartResId = R.dimen.advertisement_playlist_margin_top_end_start
                    }.build()
                }?.let { PlaylistAdvertisementViewModel(advertisementViewModel = it) }

        if (playlistAdvertisementViewModel != null) {
            val numberOfVisibleAds = 1
            // The configured position is treated as one-based and clamped to the list size. For
            // example, position 3 with 5 videos gives index 2, and position 10 gives index 5,
            // which is the end of the list. With no position, index 1 is used.
            val advertisementPosition = min(playlistVideos.size, playlistData.advertisementConfig?.position?.minus(numberOfVisibleAds) ?: INITIAL_ADVERTISEMENT_POSITION)
            playlistVideos.add(advertisementPosition, playlistAdvertisementViewModel)
        }

        // The see-more button always goes last, after any inline ad placed at the end.
        playlistVideos.add(SeeMoreButtonViewModel())

        videos.value = playlistVideos

        // A sticky ad is posted apart from the list; when none qualifies, null is posted, which
        // clears any earlier one.
        val stickyAdvertisementViewModel = playlistData.advertisementConfig
                ?.takeIf { it.isSticky == true && shouldShowAds }
                ?.let {
                    AdvertisementViewModel.Builder()
                            .also { builder -> builder.config = it }
                            .build()
                }?.let { PlaylistAdvertisementViewModel(advertisementViewModel = it) }

        advertisement.value = stickyAdvertisementViewModel
    }
}
