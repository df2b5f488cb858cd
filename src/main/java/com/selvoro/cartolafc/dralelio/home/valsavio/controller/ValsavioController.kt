package com.selvoro.cartolafc.dralelio.home.valsavio.controller

import android.content.Context
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.auth.Auth
import app.valsavio.repository.TornezoUserRegistrar
import app.valsavio.repository.TornezoUserService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepositoryImpl
import com.selvoro.cartolafc.dralelio.tornezo.repository.TornezoRepository
import com.selvoro.cartolafc.dralelio.tornezo.repository.TornezoRepositoryImpl
import com.selvoro.cartolafc.dralelio.tornezo.score.repository.service.TornezoScoreService
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import notification.airship.AirshipTracker
import notification.airship.UAirshipTracker
import tornezo.model.OpenValsavio
import ui.progress.VisibilityController

/**
 * The valsavio tab's controller: fetchItems, selectChampionship and saveTornezoOption (in the
 * files beside this one) load the open matches, results and ads into the tab's presenters and save
 * a pick; the fragment starts them through the methods below.
 */
class ValsavioController(
    internal val userSession: ErrorPresenter,
    internal val analytics: VisibilityController,
    internal val router: TornezoDetailView,
    internal val stringProvider: ValsavioView,
    internal val errorMapper: ValsavioItemsView,
    tornezoRepository: TornezoRepositoryImpl,
    internal val championshipSource: ValsavioSummaryView,
    advertisementRepository: AdvertisementRepositoryImpl,
    internal val view: ValsavioAdController,
    eventTracker: TornezoUserRegistrar,
    deeplinkRouter: TornezoScoreService,
) : ViewModel() {

    internal val tornezoRepository: TornezoRepository = tornezoRepository

    internal val advertisementRepository: AdvertisementRepository = advertisementRepository

    internal val eventTracker: TornezoUserService = eventTracker

    internal val dispatcher: AirshipTracker = UAirshipTracker.instance

    internal val deeplinkRouter: TornezoScoreService = deeplinkRouter

    class Builder {
        var userSession: ErrorPresenter? = null
        var analytics: VisibilityController? = null
        var router: TornezoDetailView? = null
        var stringProvider: ValsavioView? = null
        var errorMapper: ValsavioItemsView? = null
        var championshipSource: ValsavioSummaryView? = null
        var auth: Auth? = null
        var context: Context? = null
        var view: ValsavioAdController? = null
    }

    internal suspend fun createBannerOds(
        isFocus: Boolean,
        bottomAdRequest: Deferred<AdvertisementConfig?>,
        valsavio: OpenValsavio,
        topAdRequest: Deferred<AdvertisementConfig?>
    ) {
        // A null ad config skips this banner. With no open valsavio, the match and championship
        // ids are null. Otherwise they come from the first open tornezo.
        bottomAdRequest.await()?.let { ad ->
            if (valsavio.openValsavio.isEmpty()) {
                view.hideAd(ad, isFocus, null, null)
            } else {
                val tornezo = valsavio.openValsavio.first()
                view.hideAd(ad, isFocus, tornezo.match.id, tornezo.match.championship.id)
            }
        }

        // The top ad is awaited only after the bottom ad is handled.
        topAdRequest.await()?.let { ad ->
            if (valsavio.openValsavio.isEmpty()) {
                view.showAd(ad, isFocus, null, null)
            } else {
                val tornezo = valsavio.openValsavio.first()
                view.showAd(ad, isFocus, tornezo.match.id, tornezo.match.championship.id)
            }
        }
    }

    /** The first load, and the retry after an error. */
    fun loadValsavio(championshipId: Int?) = viewModelScope.launch { fetchItems(championshipId) }

    /**
     * Saves the pick of optionId for tornezoId; true when it was saved. oldOptionId is the pick it
     * replaces, put back if the match has already started.
     */
    fun saveTornezoOption(oldOptionId: Int?, tornezoId: Int, optionId: Int): Deferred<Boolean> =
        viewModelScope.async { saveTornezoOption(tornezoId, optionId, oldOptionId) }
}
