/*
 * Serves market-status facts (current round, season, competition limits, market state) from one
 * cached MarketStatus record. Every getter calls fetchCachedStatus, which asks cacheFlow for the
 * "market_status" entry with service.getStatus as its loader. Each getter then copies one field,
 * or a free/pro pair of fields, into a new CachedData that keeps the cache's exception unchanged.
 * getFullStatus and getStatus also push their projections into the shared observable, so its
 * current value depends on which of the two ran last. getStatus additionally reports the market
 * state to the tracker on each call.
 */
package com.selvoro.cartolafc.market.status.repository

import app.competitions.model.CompetitionsLimits
import app.competitions.model.MarketStatus
import app.competitions.model.Status2
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.market.status.repository.service.MarketStatusService
import com.selvoro.cartolafc.market.status.repository.service.MarketStatusServiceImpl
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.property.Value
import observable.MutableObservableValue

internal class MarketStatusRepositoryImpl(
    cacheFlow: CacheFlowImpl<MarketStatus>,
    service: MarketStatusServiceImpl,
    private val tracker: Tracker
) : MarketStatusRepository {

    companion object {
        /**
         * Passed as cacheDuration for the "market_status" entry.
         */
        private const val TTL = 60000L
    }

    /**
     * The constructor takes the concrete implementations, but they are stored under their
     * interface types, so the class body can use only the CacheFlow and MarketStatusService APIs.
     */
    private val cacheFlow: CacheFlow<MarketStatus> = cacheFlow

    private val service: MarketStatusService = service

    /**
     * Holds whatever getFullStatus or getStatus last published, a CachedData of the nested status
     * or of one timed by the next closing date, hence Any?; observers must check which shape
     * they got.
     */
    private val observable = MutableObservableValue<Any?>()

    /**
     * Builds limits from the knockout maxima with the free value first and the pro value second;
     * the league and challenge getters below use the same order.
     */
    override suspend fun getCompetitionLimits(): CachedData<CompetitionsLimits> {
        val cached = fetchCachedStatus()
        return CachedData(
            CompetitionsLimits(
                cached.data.maxKnockoutFree,
                cached.data.maxKnockoutPro
            ),
            cached.exception
        )
    }

    override suspend fun getCurrentRound(): CachedData<Int> {
        val cached = fetchCachedStatus()
        return CachedData(
            data = cached.data.currentRound,
            exception = cached.exception
        )
    }

    /**
     * Publishes only the nested status to observers but returns the whole cached record, so
     * callers and observers see different shapes.
     */
    override suspend fun getFullStatus(): CachedData<MarketStatus> {
        val cached = fetchCachedStatus()

        observable.setValue(
            CachedData(
                data = cached.data.status,
                exception = cached.exception
            )
        )

        return cached
    }

    override suspend fun getLeagueLimits(): CachedData<CompetitionsLimits> {
        val cached = fetchCachedStatus()
        return CachedData(
            CompetitionsLimits(
                cached.data.maxLeagueFree,
                cached.data.maxLeaguePro
            ),
            cached.exception
        )
    }

    /**
     * Hands out the mutable instance itself, so any caller can also set the value that observers
     * receive.
     */
    override fun getObservable(): MutableObservableValue<Any?> {
        return observable
    }

    override suspend fun getSeason(): CachedData<Int> {
        val cached = fetchCachedStatus()
        return CachedData(
            data = cached.data.season,
            exception = cached.exception
        )
    }

    override suspend fun getStatus(): CachedData<Status2> {
        val cached = fetchCachedStatus()

        // This when is used as an expression, so it must cover every StatusEnum entry; adding an
        // entry without a branch here stops the code from compiling.
        val logLevelValue = when (cached.data.status.status) {
            StatusEnum.OPEN -> Value.MARKET_OPEN
            StatusEnum.CLOSED -> Value.MARKET_CLOSED
            StatusEnum.IN_UPDATE -> Value.MARKET_IN_UPDATE
            StatusEnum.MAINTENANCE -> Value.MARKET_UNDER_MAINTENANCE
            StatusEnum.RELEASED_FOR_TESTING -> Value.MARKET_RELEASED_FOR_TESTING
            StatusEnum.GAME_OVER -> Value.MARKET_GAME_OVER
        }
        // Runs on every call, including calls served from the cache, so one status can be reported
        // many times.
        tracker.logError(logLevelValue.value)

        // As in the other getters, the exception slot carries cached.exception.
        val result = CachedData(
            Status2(
                cached.data.status.status,
                cached.data.nextClosingDate,
                cached.data.status.closingDay,
                cached.data.status.closingMonth,
                cached.data.status.closingYear,
                cached.data.status.closingHour,
                cached.data.status.closingMinute
            ),
            cached.exception
        )

        // The observable receives the same object that is returned, timed by the top-level
        // nextClosingDate rather than by the nested status.
        observable.setValue(result)

        return result
    }

    override suspend fun isMineLia(): CachedData<Boolean> {
        val cached = fetchCachedStatus()
        return CachedData(
            cached.data.isMineLia,
            cached.exception
        )
    }

    /**
     * Pairs the free and pro maxima for creating challenges, unlike
     * getChallengesParticipationLimits, which reads the maxima for taking part.
     */
    suspend fun getChallengesCreationLimits(): CachedData<CompetitionsLimits> {
        val cached = fetchCachedStatus()
        return CachedData(
            CompetitionsLimits(
                cached.data.maxChallengeCreatingFree,
                cached.data.maxChallengeCreatingPro
            ),
            cached.exception
        )
    }

    suspend fun getChallengesParticipationLimits(): CachedData<CompetitionsLimits> {
        val cached = fetchCachedStatus()
        return CachedData(
            CompetitionsLimits(
                cached.data.maxChallengeFree,
                cached.data.maxChallengePro
            ),
            cached.exception
        )
    }

    // Market status is cached under a fixed key and reloaded from the service once the TTL has passed.
    private suspend fun fetchCachedStatus(): CachedData<MarketStatus> =
        cacheFlow.execute(
            CacheOptions(
                cacheId = "market_status",
                cacheDuration = TTL
            ) {
                service.getStatus()
            }
        )
}
