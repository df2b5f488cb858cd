/*
 * Bundles optional round-robin leagues, knockout leagues, challenges, pro flag, advertisement
 * config and team id, where null means not provided.
 */
package com.selvoro.cartolafc.competition.results.controller

import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague

/**
 * Properties are val, but the lists are mutable, so holders can still change their contents.
 */
data class PresentationData(val roundRobins: MutableList<RoundRobinLeague>? = null,
                            val knockouts: MutableList<League>? = null,
                            val challenges: MutableList<Challenge>? = null,
                            val isPro: Boolean? = null,
                            val advertisement: AdvertisementConfig? = null,
                            val myTeamId: Int? = null) {
    class PresentationDataBuilder {
        @JvmField var roundRobins: MutableList<RoundRobinLeague>? = null
        @JvmField var knockouts: MutableList<League>? = null
        @JvmField var challenges: MutableList<Challenge>? = null
        @JvmField var isPro: Boolean? = null
        @JvmField var advertisement: AdvertisementConfig? = null
        @JvmField var myTeamId: Int? = null
    }
}
