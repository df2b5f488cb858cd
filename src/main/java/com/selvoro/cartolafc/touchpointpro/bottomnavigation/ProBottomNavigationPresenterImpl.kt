package com.selvoro.cartolafc.touchpointpro.bottomnavigation

import com.selvoro.cartolafc.team.team.pro.ProUserCheck
import com.selvoro.cartolafc.team.team.pro.ProUserVerifier

class ProBottomNavigationPresenterImpl(
    proUserVerifier: ProUserVerifier
) : ProBottomNavigationPresenter {
    /**
     * Stored as the ProUserCheck supertype, so only that type's members are reachable here.
     */
    private val proUserVerifier: ProUserCheck = proUserVerifier

    override suspend fun shouldShowProItem(): Boolean {
        // An unknown pro state counts as pro, so the item stays hidden
        return !(proUserVerifier.isPro() ?: true)
    }
}
