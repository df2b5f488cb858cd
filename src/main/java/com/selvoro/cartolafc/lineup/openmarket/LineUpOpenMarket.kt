/*
 * Declares the operations for editing a line-up while the market is open, plus a companion that
 * lazily builds one shared LineUpOpenMarketImpl. On first use, getInstance builds a line-up
 * repository from Auth.instance. It then builds a tactic repository and a position repository,
 * each pairing a CacheFlow with a network service from ElravexAPI. Each CacheFlow takes CacheClock
 * for dates and storage adapted from the Room database. Later calls return the same instance
 * without rebuilding anything.
 */
package com.selvoro.cartolafc.lineup.openmarket

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.athlete.Athlete
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tactic.repository.TacticRepositoryImpl
import com.selvoro.cartolafc.tactic.repository.service.TacticServiceImpl
import observable.MutableObservableValue
import app.cache.json5.ListJsonAdapter
import cache.storage.CacheStorageAdapter
import json.types.AthleteCachePolicy
import tactics.Tactic

interface LineUpOpenMarket {
    companion object {
        /**
         * Public lateinit property: reading it directly before getInstance has succeeded throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: LineUpOpenMarketImpl

        // Builds the shared instance on first use, wiring its repositories and caches.
        fun getInstance(): LineUpOpenMarket {
            if (!::INSTANCE.isInitialized) {
                val lineUpRepositoryFactory = LineUpRepository.Factory()
                lineUpRepositoryFactory.provider = Auth.instance
                val lineUpRepository = lineUpRepositoryFactory.create()

                val tacticCacheFlowBuilder = CacheFlow.CacheFlowBuilder<List<Tactic>>()
                tacticCacheFlowBuilder.datePicker = CacheClock
                // The Application must set up AppDatabase before the first getInstance call;
                // otherwise this throws, INSTANCE stays unset and the next call tries the whole
                // wiring again.
                val tacticDatabase = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                // The tactic cache storage wraps the team DAO from the database.
                tacticCacheFlowBuilder.repository = CacheStorageAdapter(tacticDatabase.getTeamDao())
                tacticCacheFlowBuilder.serializer = AthleteCachePolicy
                val tacticCacheFlow = tacticCacheFlowBuilder.build()
                val tacticRepository = TacticRepositoryImpl(
                    tacticCacheFlow,
                    TacticServiceImpl(ElravexAPI.tacticsServiceAPI)
                )

                val positionCacheFlowBuilder = CacheFlow.CacheFlowBuilder<List<Position>>()
                positionCacheFlowBuilder.datePicker = CacheClock
                val positionDatabase = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                // The position cache uses the team DAO too, but with ListJsonAdapter as its
                // serializer.
                positionCacheFlowBuilder.repository = CacheStorageAdapter(positionDatabase.getTeamDao())
                positionCacheFlowBuilder.serializer = ListJsonAdapter
                val positionCacheFlow = positionCacheFlowBuilder.build()
                val positionRepository = PositionRepositoryImpl(
                    positionCacheFlow,
                    PositionServiceImpl(ElravexAPI.positionsServiceAPI)
                )

                // INSTANCE is assigned only after every repository has been built, so a failure
                // partway leaves it uninitialized.
                INSTANCE = LineUpOpenMarketImpl(lineUpRepository, tacticRepository, positionRepository)
            }

            return INSTANCE
        }
    }

    val hasChanges: Boolean

    fun isFull(): Boolean

    val isSaved: Boolean

    val isLoaded: Boolean

    val savedTacticState: MutableObservableValue<Double>

    val tacticState: MutableObservableValue<Double>

    val remainingFunds: Double

    /**
     * Callers must handle InvalidLineUpTacticException, which reports how athletes group by
     * position under the requested tactic and whether a wingback substitute has to go.
     */
    @Throws(InvalidLineUpTacticException::class)
    suspend fun changeTactic(tacticId: Int)

    suspend fun addAthlete(athlete: Athlete)

    /**
     * Returns the sold athlete, or null, for example when no athlete in the line-up has that id.
     */
    suspend fun sellAthlete(id: Int): Athlete?

    suspend fun getSubstitute(position: Int): Athlete?

    suspend fun addSubstitute(athlete: Athlete)

    suspend fun removeSubstitute(id: Int)

    suspend fun removeAllInvalidSubstitutes()

    suspend fun removeAllAthletes()

    suspend fun save()

    suspend fun setCaptain(id: Int)

    suspend fun removeCaptain()

    /**
     * Returns a snapshot of the line-up with its price, remaining funds and per-position threshold
     * prices.
     */
    suspend fun getLineUp(): LineUpOpenMarketOutput
}
