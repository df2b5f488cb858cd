package com.selvoro.cartolafc.touchpointpro.bottomnavigation

import com.selvoro.cartolafc.auth.Auth

/**
 * Whether the bottom navigation shows the pro item (to a team that isn't pro).
 */
interface ProBottomNavigationPresenter {

    suspend fun shouldShowProItem(): Boolean

    /** The signed-in account the presenter's verifier asks about. */
    class Builder {
        lateinit var provider: Auth
    }
}
