package com.selvoro.cartolafc.dralelio.home.valsavio.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import app.error2.ErrorPresenter
import app.valsavio.repository.TornezoUserRegistrar
import app.valsavio.repository.TornezoUserService
import com.selvoro.cartolafc.auth.Auth
import notification.airship.AirshipTracker
import notification.airship.UAirshipTracker
import tornezo.model.OpenValsavio
import com.selvoro.cartolafc.dralelio.tornezo.repository.TornezoRepository
import com.selvoro.cartolafc.dralelio.tornezo.repository.TornezoRepositoryImpl
import com.selvoro.cartolafc.dralelio.score.repository.ScoreRepository
import com.selvoro.cartolafc.dralelio.score.repository.ScoreRepositoryImpl
import ui.progress.VisibilityController
import com.selvoro.core.asyncInScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ValsavioController(
    private val userSession: ErrorPresenter,
    private val analytics: VisibilityController,
    private val router: EditTextKeyListener,
    private val stringProvider: AdsManager2,
    private val errorMapper: AdLoadCallback,
    tornezoRepository: TornezoRepositoryImpl,
    private val championshipSource: EditorActionListener,
    advertisementRepository: AdvertisementRepositoryImpl,
    private val view: ValsavioAdController,
    eventTracker: TornezoUserRegistrar,
    deeplinkRouter: ScoreRepositoryImpl,
) : ViewModel() {

    private val tornezoRepository: TornezoRepository = tornezoRepository

    private val advertisementRepository: AdvertisementRepository = advertisementRepository

    private val eventTracker: TornezoUserService = eventTracker

    private val dispatcher: AirshipTracker = UAirshipTracker.instance

    private val deeplinkRouter: ScoreRepository = deeplinkRouter

    class Builder {
        var userSession: ErrorPresenter? = null
        var analytics: VisibilityController? = null
        var router: EditTextKeyListener? = null
        var stringProvider: AdsManager2? = null
        var errorMapper: AdLoadCallback? = null
        var championshipSource: EditorActionListener? = null
        var auth: Auth? = null
        var context: Context? = null
        var view: ValsavioAdController? = null
    }


    private suspend fun createBannerOds(
        isFocus: Boolean,
        bottomAdRequest: Deferred<AdvertisementConfig?>,
        valsavio: OpenValsavio,
        topAdRequest: Deferred<AdvertisementConfig?>
    ) {
        // A null ad config skips this banner. With no open valsavio, the match and option ids are
        // null. Otherwise they come from the first open tornezo.
        bottomAdRequest.await()?.let { ad ->
            if (valsavio.openValsavio.isEmpty()) {
                view.hideAd(ad, isFocus, null, null)
            } else {
                val tornezo = valsavio.openValsavio.first()
                view.hideAd(ad, isFocus, tornezo.match.id, tornezo.match.options.id)
            }
        }

        // The top ad is awaited only after the bottom ad is handled.
        topAdRequest.await()?.let { ad ->
            if (valsavio.openValsavio.isEmpty()) {
                view.showAd(ad, isFocus, null, null)
            } else {
                val tornezo = valsavio.openValsavio.first()
                view.showAd(ad, isFocus, tornezo.match.id, tornezo.match.options.id)
            }
        }
    }

    fun fetchItems(championshipId: Int?) {
        asyncInScope {
            // Both banner requests start before the valsavio load, so all three run at once. They
            // are awaited only after the valsavio are shown.
            val bottomAdRequest = viewModelScope.async { advertisementRepository.getBottomBanner() }
            val topAdRequest = viewModelScope.async { advertisementRepository.getTopBanner() }
            val valsavio = tornezoRepository.getOpenValsavio(championshipId)
            view.showValsavio(valsavio)
            // Focus is true only when a championship id was given. A null id loads the unfiltered
            // list.
            createBannerOds(championshipId != null, bottomAdRequest, valsavio, topAdRequest)
        }
    }

    private suspend fun saveTornezo(tornezoId: Int?, optionId: Int, countryId: Int) {
        // A null tornezo id saves without an id. Otherwise the existing id is passed to the
        // repository.
        if (tornezoId == null) {
            tornezoRepository.saveTornezo(optionId, countryId)
        } else tornezoRepository.saveTornezo(optionId, countryId, tornezoId)

        // The tag is sent only when the save returns without throwing.
        dispatcher.sendTags(mapOf("camp_valsavio" to "true"))
    }

    fun saveTornezoOption(tornezo: Int?, option: Int, countryId: Int) = viewModelScope.launch(context = Dispatchers.c) {
        updateItemAsLoading(option, countryId)
        try {
            saveTornezo(tornezo, option, countryId)
            view.updateItem(option, countryId, null)
        } catch (exception: Exception) {
            // Any exception becomes a retry error. Its action reruns this whole call with the same
            // arguments, including the loading step.
            mapRetrofitExceptionToRetryError(exception, option, countryId) {
                saveTornezoOption(tornezo, option, countryId)
            }
        }
    }

    private fun updateItemAsLoading(option: Int, countryId: Int) =
        view.updateItem(option, countryId) { it.copy(result = Error.Loading, footer = emptyList()) }

    /**
     * Unlike fetchItems, this reloads only the valsavio and leaves the banners as they are.
     */
    fun selectChampionship(championshipId: Int) {
        asyncInScope {
            val valsavio = tornezoRepository.getOpenValsavio(championshipId)
            view.showValsavio(valsavio)
        }
    }
}
