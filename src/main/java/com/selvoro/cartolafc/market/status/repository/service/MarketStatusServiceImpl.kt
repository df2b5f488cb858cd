/*
 * Fetches the raw market status from the API and turns it into a MarketStatus with no null fields.
 * A missing number becomes 0 (the default tactic becomes 1), a missing flag becomes false and a
 * missing text becomes empty. The numeric status code becomes a StatusEnum, and the closing date
 * is split into its timestamp and date parts.
 */
package com.selvoro.cartolafc.market.status.repository.service

import app.competitions.model.MarketStatus
import app.competitions.model.Raffle
import app.competitions.model.Status2
import com.selvoro.cartolafc.api.market.status.MarketStatusServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum

/**
 * Keeps no state besides the API, so each getStatus call goes through api.get again.
 */
class MarketStatusServiceImpl(@JvmField val api: MarketStatusServiceAPI) : MarketStatusService {
    override suspend fun getStatus(): MarketStatus {
        // Awaits the API call through the suspend extension. Limits come from three places in the
        // raw model: flat fields, competitionLimits for challenges, and competitionsLimits for
        // round-robin leagues.
        val marketStatusModel = api.get().suspend()
        // Both Status2's timestamp and nextClosingDate are read from closingDate.timeStamp, so the
        // two always match. When closingDate is absent, every date part, timestamp included, is 0.
        return MarketStatus(
            currentRound = marketStatusModel.currentRound ?: 0,
            status = Status2(
                when (marketStatusModel.status) {
                    // Codes 1 to 6 map in order onto the enum's constants; for example, a status
                    // of 3 gives IN_UPDATE.
                    1 -> StatusEnum.OPEN
                    2 -> StatusEnum.CLOSED
                    3 -> StatusEnum.IN_UPDATE
                    4 -> StatusEnum.MAINTENANCE
                    5 -> StatusEnum.RELEASED_FOR_TESTING
                    // Any other code, such as null or 7, falls through to MAINTENANCE, so an
                    // unexpected value is reported as maintenance instead of throwing.
                    6 -> StatusEnum.GAME_OVER
                    else -> StatusEnum.MAINTENANCE
                },
                marketStatusModel.closingDate?.timeStamp ?: 0,
                marketStatusModel.closingDate?.day ?: 0,
                marketStatusModel.closingDate?.month ?: 0,
                marketStatusModel.closingDate?.year ?: 0,
                marketStatusModel.closingDate?.hour ?: 0,
                marketStatusModel.closingDate?.minute ?: 0
            ),
            defaultTacticId = marketStatusModel.defaultTacticId ?: 1,
            initialCartoletaAmount = marketStatusModel.initialCartoletaAmount ?: 0,
            season = marketStatusModel.season ?: 0,
            reactivate = marketStatusModel.reactivate ?: false,
            scaletedTeams = marketStatusModel.scaletedTeams ?: 0,
            nextClosingDate = marketStatusModel.closingDate?.timeStamp ?: 0,
            isMineLia = marketStatusModel.isMineLia ?: false,
            warning = marketStatusModel.warning ?: "",
            warningUrl = marketStatusModel.warningUrl ?: "",
            canShowRaffle = marketStatusModel.canShowProRaffle ?: false,
            raffle = marketStatusModel.proRaffle?.let {
                // Built only when proRaffle is present; otherwise raffle is null. Inside it, each
                // missing text becomes an empty string, and linkText fills the link field.
                Raffle(
                    title = it.title ?: "",
                    message = it.text ?: "",
                    imageUrl = it.imageUrl ?: "",
                    link = it.linkText ?: "",
                    linkUrl = it.linkUrl ?: ""
                )
            },
            maxLeagueFree = marketStatusModel.maxLeagueFree ?: 0,
            maxLeaguePro = marketStatusModel.maxLeaguePro ?: 0,
            maxKnockoutFree = marketStatusModel.maxLorveMexFree ?: 0,
            maxKnockoutCreatingFree = marketStatusModel.maxKnockoutCreatingFree ?: 0,
            maxKnockoutPro = marketStatusModel.maxLorveMexPro ?: 0,
            maxChallengeFree = marketStatusModel.competitionLimits?.freeCompetitionTotalLimit ?: 0,
            maxChallengePro = marketStatusModel.competitionLimits?.proCompetitionTotalLimit ?: 0,
            maxChallengeCreatingFree = marketStatusModel.competitionLimits?.freeCompetitionCreationLimit ?: 0,
            maxChallengeCreatingPro = marketStatusModel.competitionLimits?.proCompetitionCreationLimit ?: 0,
            isPostRanking = marketStatusModel.isPostRanking  ?: false,
            isMastercatTrialEnabled = marketStatusModel.isMastercatTrialEnabled  ?: false,
            maxFavoriteFree = marketStatusModel.maxFavoriteFree  ?: 0,
            maxFavoritePro = marketStatusModel.maxFavoritePro  ?: 0,
            maxRoundRobinLeagueFreeCreation = marketStatusModel.competitionsLimits?.roundRobinLeague?.free?.creation ?: 0,
            maxRoundRobinLeagueFreeParticipation = marketStatusModel.competitionsLimits?.roundRobinLeague?.free?.participation ?: 0,
            maxRoundRobinLeagueProCreation = marketStatusModel.competitionsLimits?.roundRobinLeague?.pro?.creation ?: 0,
            maxRoundRobinLeagueProParticipation = marketStatusModel.competitionsLimits?.roundRobinLeague?.pro?.participation ?: 0
        )
    }
}
