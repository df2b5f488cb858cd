/*
 * A ViewModel that loads the playlist recommendation screen: it shows loading, gathers the current
 * round, round-tip videos, pro status and ad config, then hands one built data object to the
 * presenter. The round is awaited first because the video request needs it, and the pro and ad
 * requests are started only after that. Failures carried inside the round and video results are
 * collected, and the first of them is reported after the items are shown. A thrown IOException
 * replaces the items with an error. The nested Builder needs setActivity and setPresenter before
 * build.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.controller

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.videos.recommendation.playlist.presenter.PlaylistRecommendationData
import com.selvoro.cartolafc.videos.recommendation.playlist.presenter.PlaylistRecommendationPresenter
import com.selvoro.cartolafc.videos.recommendation.repository.RecommendationRepository
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.pro.service.ProStatusFetcher

class PlaylistRecommendationController(
    private val videosRepository: RecommendationRepository,
    private val presenter: PlaylistRecommendationPresenter,
    private val proRepository: ProStatusFetcher,
    private val marketStatusRepository: MarketStatusRepository,
    private val adRepository: AdvertisementRepository
) : ViewModel() {

    /**
     * Loading is always presented first; if tryFetchItems throws an IOException, presentItems is
     * skipped and presentError receives that exception instead.
     */
    fun fetchItems() = launchInScope {
        try {
            presenter.presentLoading()
            val (exceptions, newData) = tryFetchItems()
            presenter.presentItems(newData)
            // Only one error is shown: when both round and videos failed, the round's exception
            // wins because it was added to the list first.
            exceptions.firstOrNull()?.let {
                presenter.presentInvalidCacheError(it)
            }
        } catch (exception: IOException) {
            presenter.presentError(exception)
        }
    }

    /**
     * Round and video results carry both data and an optional exception, so partial data is still
     * built while their exceptions are collected in order, round then videos.
     */
    private suspend fun tryFetchItems(): Pair<List<IOException>, PlaylistRecommendationData> {
        val exceptions = mutableListOf<IOException>()
        val presentableData = PlaylistRecommendationData.Builder()
        val currentRoundAsync = viewModelScope.async(Dispatchers.IO) { marketStatusRepository.getCurrentRound() }
        // The round is needed before the videos can be requested
        val cachedCurrentRound = currentRoundAsync.await()
        val videosAsync = asyncInScope {
            videosRepository.getRoundTipsRecommendations(cachedCurrentRound.data)
        }
        val proStatusAsync = viewModelScope.async(Dispatchers.IO) { proRepository.fetch() }
        val advertisementAsync = viewModelScope.async(Dispatchers.IO) { adRepository.getAdConfig(PLAYLIST_RECOMMENDATIONS_AD_ID) }

        // The round is stored even when its result also holds an exception, so the screen can
        // still show that data.
        presentableData.setRound(cachedCurrentRound.data)
        cachedCurrentRound.exception?.let { exceptions.add(it) }

        val videos = videosAsync.await()

        presentableData.setVideos(videos.data)
        videos.exception?.let { exceptions.add(it) }

        // Pro and ad results expose no exception here; an IOException thrown while awaiting them
        // goes to the catch in fetchItems.
        presentableData.setIsPro(proStatusAsync.await().isPro)
        presentableData.setAdvertisement(advertisementAsync.await())

        return Pair(exceptions, presentableData.build())
    }

    class Builder {

        /**
         * Both are lateinit, so calling build() before setActivity and setPresenter throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var activity: Activity
        private lateinit var playlistPresenter: PlaylistRecommendationPresenter

        fun setActivity(activity: Activity) = apply { this.activity = activity }

        fun setPresenter(playlistPresenter: PlaylistRecommendationPresenter) =
            apply { this.playlistPresenter = playlistPresenter }

        fun build(): PlaylistRecommendationController {
            val videosRepository = RecommendationRepository.Builder()
                .setProvider(Auth.AuthHolder.attachActivity(activity))
                .build()
            val proRepository = ProStatusFetcher.ProStatusFetcherFactory()
                .apply { provider = Auth.AuthHolder.attachActivity(activity) }
                .createFetcher()
            val marketStatusRepository = MarketStatusRepository.Factory.getInstance()
            val adRepository = AdvertisementRepository.AdvertisementRepositoryProvider()
                .apply {
                    context = activity
                    auth = Auth.AuthHolder.attachActivity(activity)
                }
                .createRepository()

            return PlaylistRecommendationController(
                videosRepository,
                playlistPresenter,
                proRepository,
                marketStatusRepository,
                adRepository
            )
        }
    }

    companion object {
        /**
         * Key passed to getAdConfig to select this screen's ad configuration.
         */
        private const val PLAYLIST_RECOMMENDATIONS_AD_ID = "publicidade_playlist_dynamic"
    }
}
