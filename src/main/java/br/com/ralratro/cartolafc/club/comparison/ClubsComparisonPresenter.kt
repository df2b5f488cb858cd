package br.com.ralratro.cartolafc.club.comparison

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClubsComparisonPresenter {

    fun loadAd() = launch {

        // Once an ad has loaded, no config is fetched, so showAdvertisement receives null.
        val adConfig = if (adLoaded == true) null else advertisementRepository.getAdConfig("publicidade_comparacao_clubes_dynamic")
        val viewModel = adConfig?.let {
            AdvertisementViewModel.AdvertisementViewModelBuilder().apply {
                config = it
                matchId = matchInfoVO.match.matchId
                leagueId = matchInfoVO.match.championshipIdentifier
            }.build()
        }

        // View calls must run on the main thread, whatever dispatcher launch used.
        withContext(Dispatchers.Main) {
            view.showAdvertisement(viewModel)
        }
    }
}
