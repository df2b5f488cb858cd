/*
 * Supplies the fantasy market status as a domain entity by combining a locally stored single row
 * with a remote source. Both public calls fetch from the remote source and, on success, overwrite
 * the stored row. One returns a LiveData view of the stored row, and the other returns the remote
 * value directly. Private extension functions convert remote VO to stored DTO to entity, throwing
 * NotFoundException on a null input.
 */
package com.selvoro.cartolafc.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.localrepository.marketstatus.MarketStatusDTO
import com.selvoro.cartolafc.localrepository.marketstatus.MarketStatusLocalRepository
import com.selvoro.cartolafc.localrepository.marketstatus.RaffleProDTO
import com.selvoro.cartolafc.remoterepository.marketstatus.MarketStatusRemoteRepository
import com.selvoro.cartolafc.remoterepository.marketstatus.MarketStatusVO
import com.selvoro.cartolafc.remoterepository.marketstatus.RaffleProVO
import com.selvoro.core.NotFoundException
import com.selvoro.domain.MarketStatusEntity
import com.selvoro.domain.RaffleProEntity
import kotlinx.coroutines.runBlocking

class MarketStatusRepository(
    private val localRepository: MarketStatusLocalRepository,
    private val remoteRepository: MarketStatusRemoteRepository
) : BaseRepository() {

    /**
     * The LiveData from getById is obtained before the remote fetch, so once save writes the fresh
     * row, observers receive it. If the fetch fails, the previously stored row is still what gets
     * emitted, and the remote error is not reported.
     */
    suspend fun getMarketStatusLv(): LiveData<Result<MarketStatusEntity, Exception>> =
        execute {
            // The market status is stored locally as a single row under a fixed id
            val result = localRepository.getById(MarketStatusDTO.UNIQUE_ID)
            val remote = remoteRepository.getMarketStatus()
            if (remote is SuspendableResult.Success) {
                localRepository.save(remote.value.toDTO())
            }
            // Mapping runs on every emission, and Result.of catches the NotFoundException from an
            // empty store, turning it into a Failure instead of a crash.
            Transformations.map(result) { Result.of<MarketStatusEntity, Exception> { it.toEntity() } }
        }

    /**
     * Returns the remote value rather than the stored one. Saving it locally is a side effect that
     * also feeds any LiveData from getMarketStatusLv.
     */
    suspend fun getMarketStatus(): Result<MarketStatusEntity, Exception> = execute {
        val result = remoteRepository.getMarketStatus()
        if (result is SuspendableResult.Success) {
            localRepository.save(result.value.toDTO())
        }

        Result.of<MarketStatusEntity, Exception> {
            // runBlocking runs the fold inside Result.of's plain lambda. A remote failure is
            // rethrown here and captured as the Failure of the returned Result.
            runBlocking {
                // A successful value goes VO to DTO to entity, so it takes the same conversion
                // path as stored rows.
                result.fold({ it.toDTO().toEntity() }) { throw it }
            }
        }
    }

    /**
     * A null row means nothing has been stored yet. Fields are copied one by one, and rafflePro
     * stays null when absent.
     */
    private fun MarketStatusDTO?.toEntity(): MarketStatusEntity {
        if (this == null) {
            throw NotFoundException()
        }
        return MarketStatusEntity(
            rafflePro = this.rafflePro?.toEntity(),
            currentRound = this.currentRound,

            maxClassicLeaguesFree = this.maxClassicLeaguesFree,
            maxClassicLeaguesPro = this.maxClassicLeaguesPro,
            maxKnockoutLeaguesFree = this.maxKnockoutLeaguesFree,
            marketStatus = this.marketStatus,
            maxKnockoutLeaguesPro = this.maxKnockoutLeaguesPro,
            mineLia = this.mineLia,
            scaledTeams = this.scaledTeams,
            seasonYear = this.seasonYear,
            closedTimeStamp = this.closedTimeStamp,
            reactivate = this.reactivate,
            canShowRafflePro = this.canShowRafflePro,
            warning = this.warning
        )
    }

    private fun RaffleProDTO.toEntity(): RaffleProEntity {
        return RaffleProEntity(this.title, this.text, this.imageUrl, this.linkText, this.linkUrl)
    }

    /**
     * A null value throws NotFoundException. The id is fixed so that every saved row is
     * the one getMarketStatusLv reads. closedDate is flattened to its timeStamp.
     */
    private fun MarketStatusVO?.toDTO(): MarketStatusDTO {
        if (this == null) {
            throw NotFoundException()
        }
        return MarketStatusDTO(
            id = MarketStatusDTO.UNIQUE_ID,
            rafflePro = this.rafflePro?.toDTO(),
            currentRound = this.currentRound,
            marketStatus = this.marketStatus,
            scaledTeams = this.scaledTeams,
            maxClassicLeaguesFree = this.maxClassicLeaguesFree,
            maxClassicLeaguesPro = this.maxClassicLeaguesPro,
            maxKnockoutLeaguesFree = this.maxKnockoutLeaguesFree,
            maxKnockoutLeaguesPro = this.maxKnockoutLeaguesPro,
            mineLia = this.mineLia,
            seasonYear = this.seasonYear,
            closedTimeStamp = this.closedDate.timeStamp,
            reactivate = this.reactivate,
            canShowRafflePro = this.canShowRafflePro,
            warning = this.warning
        )
    }

    /**
     * Positional arguments must keep the order title, text, imageUrl, linkText, linkUrl to match
     * the RaffleProDTO constructor.
     */
    private fun RaffleProVO.toDTO(): RaffleProDTO {
        return RaffleProDTO(
            this.title,
            this.text,
            this.imageUrl,
            this.linkText,
            this.linkUrl
        )
    }
}
