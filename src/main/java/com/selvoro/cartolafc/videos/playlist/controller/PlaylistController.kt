/*
 * Loads the playlist screen's data and drives a loading view through its states. fetchItems shows
 * loading, then calls tryFetchItems, which starts three IO requests at once in viewModelScope:
 * videos, pro status and an ad config. It then builds one PlaylistData for showContent. A cache
 * error from the videos result is reported after the content is shown, not instead of it.
 */
package com.selvoro.cartolafc.videos.playlist.controller

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.loading2.PlaylistData
import app.loading2.DralelioLoadingView
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepository
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepositoryImpl
import com.selvoro.core.launchInScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class PlaylistController(
    playlistRepository: VideosRepositoryImpl,
    private val presenter: DralelioLoadingView,
    proChecker: ProStatusRepository,
    advertisementRepository: AdvertisementRepositoryImpl
) : ViewModel() {

    /**
     * The Impl instances passed in are held under their interface types, and every call below goes
     * through those types.
     */
    private val playlistRepository: VideosRepository = playlistRepository
    private val proChecker: ProStatusFetcher = proChecker
    private val advertisementRepository: AdvertisementRepository = advertisementRepository

    /**
     * Loading is presented first. An IOException from any awaited fetch goes to presentError, and
     * no content is shown. The presenter sets its LiveData, so the body runs on the main thread;
     * the requests run on IO in tryFetchItems.
     */
    fun fetchItems(): Job = launchInScope {
        try {
            presenter.presentLoading()
            val (exceptionList, playlistData) = tryFetchItems()
            presenter.showContent(playlistData)
            // The list holds only the videos result's exception, which may be null; let runs only
            // when one is present.
            exceptionList.firstOrNull()?.let(presenter::presentInvalidCacheError)
        } catch (error: IOException) {
            presenter.presentError(error)
        }
    }

    // Loads videos, pro status and ad config in parallel; returns the cache errors alongside the assembled data.
    private suspend fun tryFetchItems(): Pair<List<IOException?>, PlaylistData> {
        val exceptions: MutableList<IOException?> = mutableListOf()
        val playlistBuilder = PlaylistData.Builder()
        val videosDeferred = viewModelScope.async(Dispatchers.IO) {
            playlistRepository.loadLatestVideos()
        }
        val proDeferred = viewModelScope.async(Dispatchers.IO) {
            proChecker.fetch().isPro
        }
        val adDeferred = viewModelScope.async(Dispatchers.IO) {
            advertisementRepository.getAdConfig("publicidade_playlist_dynamic")
        }

        // All three requests are already running, so awaiting videos first does not delay the
        // other two.
        val videosFetch = videosDeferred.await()
        playlistBuilder.apply {
            videos = videosFetch.data
            // A cache problem comes back as a value inside the result rather than being thrown, so
            // the videos data is still used.
            exceptions.add(videosFetch.exception)
        }
        playlistBuilder.isPro = proDeferred.await()

        // The ad config is awaited last, while the PlaylistData is being built from the builder's
        // two fields.
        return exceptions to PlaylistData(playlistBuilder.videos, playlistBuilder.isPro, adDeferred.await())
    }

    /**
     * Both fields start null and can be reassigned, so anything reading them must handle null.
     */
    class PlaylistViews {
        var presenter: DralelioLoadingView? = null
        var activity: Activity? = null
    }
}
