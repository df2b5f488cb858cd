package com.selvoro.cartolafc.downgrade.upgrade.service

import com.selvoro.cartolafc.auth.Auth
import model.LostLeague

/**
 * The subscriber's classic leagues lost when the PRO plan ended, and the request that takes back
 * the chosen ones after an upgrade (UpgradeServiceImpl on the game's API).
 */
interface UpgradeService {

    suspend fun getLostLeagues(): List<LostLeague>

    suspend fun upgradeLeagues(leagues: List<Int>)

    /** What UpgradeActivity hands the service: the signed-in user's auth. */
    class Builder {
        lateinit var auth: Auth
    }
}
