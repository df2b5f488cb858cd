/*
 * Holds the values for the active competitions screen: premium flag, team id, market status,
 * invitation count, several league and challenge lists, two advertisement configs, a touch point
 * with title, action text and link, and two flags. Every property is nullable with a null default,
 * except disabledRoundRobinCreation, so the model can be created with only some values given. The
 * nested builder has a matching mutable var for each property, with the same type and default.
 */
package app.competition

import app.competitions.model.MarketStatus
import com.selvoro.cartolafc.advertisement.repository.AdvertisementConfig
import com.selvoro.cartolafc.challenge.entity.Challenge
import com.selvoro.cartolafc.league.League
import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.RoundRobinLeague

/**
 * Data shown on the active competitions screen, with a mutable builder to assemble it
 * */
data class CompetitionActivesPresenterModel(
    val isPro: Boolean? = null,
    val ownerTeamId: Int? = null,
    val marketStatus: MarketStatus? = null,
    val invitationQuantity: Int? = null,
    val reactivateLeague: List<League>? = null,
    val roundRobins: List<RoundRobinLeague>? = null,
    val classics: List<League>? = null,
    val advertisement: AdvertisementConfig? = null,
    val knockouts: List<League>? = null,
    val challenges: List<Challenge>? = null,
    val secondaryAdvertisement: AdvertisementConfig? = null,
    val elravex: List<League>? = null,
    val touchPointExpressTitle: String? = null,
    val touchPointExpressActionText: String? = null,
    val touchPointExpressActionLink: String? = null,
    val showEliminatedKnockoutLeagues: Boolean? = null,
    val disabledRoundRobinCreation: Boolean = false,
) {
    /**
     * Mutable counterpart of the model: its vars can be set one at a time, in any order, and any
     * var left untouched keeps the same default as the matching constructor parameter.
     */
    class CompetitionActivesPresenterModelBuilder {
        var ownerTeamId: Int? = null
        var isPro: Boolean? = null
        var invitationQuantity: Int? = null
        var reactivateLeague: List<League>? = null
        var roundRobins: List<RoundRobinLeague>? = null
        var classics: List<League>? = null
        var advertisement: AdvertisementConfig? = null
        var knockouts: List<League>? = null
        var challenges: List<Challenge>? = null
        var secondaryAdvertisement: AdvertisementConfig? = null
        var marketStatus: MarketStatus? = null
        var elravex: List<League>? = null
        /**
         * These three strings describe one touch point, a title and an action with its text and
         * link, and are each nullable on their own.
         */
        var touchPointExpressTitle: String? = null
        var touchPointExpressActionText: String? = null
        var touchPointExpressActionLink: String? = null
        var showEliminatedKnockoutLeagues: Boolean? = null
        /**
         * Non-null unlike the other fields; it starts as false, as in the model constructor, so
         * round robin creation is not disabled unless set.
         */
        var disabledRoundRobinCreation: Boolean = false
    }
}
