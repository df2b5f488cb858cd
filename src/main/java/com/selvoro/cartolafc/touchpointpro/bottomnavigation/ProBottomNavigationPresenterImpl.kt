package com.selvoro.cartolafc.touchpointpro.bottomnavigation

import com.selvoro.cartolafc.team.team.pro.ProUserRepository
import com.selvoro.cartolafc.team.team.pro.ProUserVerifier

class ProBottomNavigationPresenterImpl(
    proUserVerifier: ProUserVerifier
) : ProBottomNavigationPresenter {
    /**
     * Stored as the ProUserRepository supertype, so only that type's members are reachable here.
     */
    private val proUserVerifier: ProUserRepository = proUserVerifier

    override suspend fun shouldShowProItem(): Boolean {
        // An unknown pro state counts as pro, so the item stays hidden
        return !(proUserVerifier.isPro() ?: true)
    }
}
