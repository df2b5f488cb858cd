package com.selvoro.cartolafc.dashboard.valsavio.repository

import com.selvoro.cartolafc.dashboard.valsavio.repository.service.TornezoFieldServiceImpl
import com.selvoro.cartolafc.dashboard.valsavio.repository.service.ValsavioService
import com.selvoro.cartolafc.dashboard.valsavio.view.ValsavioFieldItemViewModel

class TornezoFieldRepositoryImpl(
    service: TornezoFieldServiceImpl
) : ValsavioRepository {

    /**
     * Typed as the ValsavioService interface, so only interface members are reachable here.
     */
    private val service: ValsavioService = service

    override suspend fun loadValsavio(): List<ValsavioFieldItemViewModel> {
        val openValsavio = service.fetchValsavio().openValsavio
        val championshipsById = openValsavio.map { it.match.championship }.associateBy { it.id }
        // One item per open tornezo, in service order. The match text puts the house club before the
        // guest club.
        return openValsavio.map {
            ValsavioFieldItemViewModel(
                tornezoChampionshipName = it.match.championship.name,
                matchTitle = "${it.match.houseClub.name} versus ${it.match.guestClub.name}",
                homeClubCrestUrl = it.match.houseClub.crestUrl,
                guestClubCrestUrl = it.match.guestClub.crestUrl
            )
        }
    }

}
