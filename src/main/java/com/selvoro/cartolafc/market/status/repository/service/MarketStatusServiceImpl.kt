package com.selvoro.cartolafc.market.status.repository.service

import app.competitions.model.MarketStatus
import app.competitions.model.Raffle
import marketstatus.Status
import com.selvoro.cartolafc.api.market.status.MarketStatusServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum

/**
 * Turns the API's market status response, where any field may be null, into a MarketStatus with no
 * null fields except raffle.
 */
class MarketStatusServiceImpl(@JvmField val api: MarketStatusServiceAPI) : MarketStatusService {
    /**
     * Missing numbers become 0, flags false and strings empty. The exception is defaultTacticId,
     * which falls back to 1.
     */
    override suspend fun getStatus(): MarketStatus {
        val marketStatusModel = api.get().suspend()
        return MarketStatus(
            currentRound = marketStatusModel.currentRound ?: 0,
            status = Status(
                status = when (marketStatusModel.status) {
                    // Codes 1 to 6 map in this order. Any other code, including null, is treated
                    // as MAINTENANCE.
                    1 -> StatusEnum.OPEN
                    2 -> StatusEnum.CLOSED
                    3 -> StatusEnum.IN_UPDATE
                    4 -> StatusEnum.MAINTENANCE
                    5 -> StatusEnum.RELEASED_FOR_TESTING
                    6 -> StatusEnum.GAME_OVER
                    else -> StatusEnum.MAINTENANCE
                },
                closingDateEpoch = marketStatusModel.closingDate?.timeStamp ?: 0,
                closingDateDay = marketStatusModel.closingDate?.day ?: 0,
                closingDateMonth = marketStatusModel.closingDate?.month ?: 0,
                closingDateYear = marketStatusModel.closingDate?.year ?: 0,
                closingDateHour = marketStatusModel.closingDate?.hour ?: 0,
                closingDateMinute = marketStatusModel.closingDate?.minute ?: 0
            ),
            defaultTacticId = marketStatusModel.defaultTacticId ?: 1,
            initialCartoletaAmount = marketStatusModel.initialCartoletaAmount ?: 0,
            season = marketStatusModel.season ?: 0,
            reactivate = marketStatusModel.reactivate ?: false,
            scaletedTeams = marketStatusModel.scaletedTeams ?: 0,
            closingDateEpoch = marketStatusModel.closingDate?.timeStamp ?: 0,
            isMineLia = marketStatusModel.isMineLia ?: false,
            warning = marketStatusModel.warning ?: "",
            warningUrl = marketStatusModel.warningUrl ?: "",
            canShowProRaffle = marketStatusModel.canShowProRaffle ?: false,
            raffle = marketStatusModel.proRaffle?.let {
                // Built only when proRaffle is present. Otherwise raffle stays null rather than
                // holding an empty Raffle.
                Raffle(
                    title = it.title ?: "",
                    text = it.text ?: "",
                    imageUrl = it.imageUrl ?: "",
                    linkText = it.linkText ?: "",
                    linkUrl = it.linkUrl ?: ""
                )
            },
            maxLeagueFree = marketStatusModel.maxLeagueFree ?: 0,
            maxLeaguePro = marketStatusModel.maxLeaguePro ?: 0,
            maxLorveMexFree = marketStatusModel.maxLorveMexFree ?: 0,
            maxKnockoutCreatingFree = marketStatusModel.maxKnockoutCreatingFree ?: 0,
            maxLorveMexPro = marketStatusModel.maxLorveMexPro ?: 0,
            freeCompetitionTotalLimit = marketStatusModel.competitionLimits?.freeCompetitionTotalLimit ?: 0,
            proCompetitionTotalLimit = marketStatusModel.competitionLimits?.proCompetitionTotalLimit ?: 0,
            freeCompetitionCreationLimit = marketStatusModel.competitionLimits?.freeCompetitionCreationLimit ?: 0,
            proCompetitionCreationLimit = marketStatusModel.competitionLimits?.proCompetitionCreationLimit ?: 0,
            isPostRanking = marketStatusModel.isPostRanking  ?: false,
            isMasterCatFavoritesTrialEnabled = marketStatusModel.isMastercatTrialEnabled  ?: false,
            maxFavoriteFree = marketStatusModel.maxFavoriteFree  ?: 0,
            maxFavoritePro = marketStatusModel.maxFavoritePro  ?: 0,
            roundRobinFreeCreation = marketStatusModel.competitionsLimits?.roundRobinLeague?.free?.creation ?: 0,
            roundRobinFreeParticipation = marketStatusModel.competitionsLimits?.roundRobinLeague?.free?.participation ?: 0,
            roundRobinProCreation = marketStatusModel.competitionsLimits?.roundRobinLeague?.pro?.creation ?: 0,
            roundRobinProParticipation = marketStatusModel.competitionsLimits?.roundRobinLeague?.pro?.participation ?: 0
        )
    }
}
