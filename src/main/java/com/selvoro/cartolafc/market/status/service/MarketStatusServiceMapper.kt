/*
 * Builds the app's MarketStatus and Raffle from the nullable API models. Each missing field is
 * replaced with a default, so only the raffle can stay null in the result. from reads the
 * top-level model and passes any raffle to mapRaffle.
 */
package com.selvoro.cartolafc.market.status.service

import com.selvoro.cartolafc.api.market.status.model.MarketStatusModel
import com.selvoro.cartolafc.api.market.status.model.ProRaffleModel
import com.selvoro.cartolafc.market.status.MarketStatus
import com.selvoro.cartolafc.market.status.Raffle

object MarketStatusServiceMapper {

    /**
     * Numbers default to 0, flags to false and text to empty, except the default tactic, which
     * becomes 1. A missing closing date gives timestamp 0L, and a missing competitionLimits block
     * sets all four limits to 0. Arguments are positional, so their order must match the
     * MarketStatus constructor.
     */
    fun from(model: MarketStatusModel) = MarketStatus(
            model.currentRound ?: 0,
            MarketStatusEnumMapper.from(model.status),
            model.defaultTacticId ?: 1,
            model.initialCartoletaAmount ?: 0,
            model.season ?: 0,
            model.reactivate ?: false,
            model.scaletedTeams ?: 0,
            model.closingDate?.timeStamp ?: 0L,
            model.isMineLia ?: false,
            model.warning ?: "",
            model.warningUrl ?: "",
            model.canShowProRaffle ?: false,
            model.proRaffle?.let { mapRaffle(it) },
            model.maxLeagueFree ?: 0,
            model.maxLeaguePro ?: 0,
            model.maxLorveMexFree ?: 0,
            model.maxLorveMexPro ?: 0,
            model.competitionLimits?.freeCompetitionTotalLimit ?: 0,
            model.competitionLimits?.proCompetitionTotalLimit ?: 0,
            model.competitionLimits?.freeCompetitionCreationLimit ?: 0,
            model.competitionLimits?.proCompetitionCreationLimit ?: 0
    )

    /**
     * Each of the five raffle texts falls back to an empty string when absent.
     */
    private fun mapRaffle(proRaffleModel: ProRaffleModel) = Raffle(
            proRaffleModel.title ?: "",
            proRaffleModel.text ?: "",
            proRaffleModel.imageUrl ?: "",
            proRaffleModel.linkText ?: "",
            proRaffleModel.linkUrl ?: ""
    )
}
