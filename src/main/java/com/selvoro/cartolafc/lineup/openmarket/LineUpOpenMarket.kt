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
import positionparser.PositionParser
import cache.storage.CacheStorageAdapter
import tacticparser.TacticParser
import tactics.Tactic

interface LineUpOpenMarket {
    companion object {
        /**
         * Read through getInstance. Touching it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: LineUpOpenMarketImpl

        // Builds the shared instance on first use, wiring its repositories and caches.
        fun getInstance(): LineUpOpenMarket {
            if (!::INSTANCE.isInitialized) {
                val lineUpRepositoryFactory = LineUpRepository.Factory()
                lineUpRepositoryFactory.auth = Auth.instance
                val lineUpRepository = lineUpRepositoryFactory.create()

                val tacticCacheFlowBuilder = CacheFlow.CacheFlowBuilder<Tactic?>()
                tacticCacheFlowBuilder.datePicker = CacheClock
                // AppDatabase must be set up first. Otherwise this throws, INSTANCE stays unset,
                // and a later call starts over.
                val tacticDatabase = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                // Tactic and position caches both store through the team DAO. They differ only in
                // value type and parser.
                tacticCacheFlowBuilder.cacheStorageAdapter = CacheStorageAdapter(tacticDatabase.getTeamDao())
                tacticCacheFlowBuilder.parser = TacticParser
                val tacticCacheFlow = tacticCacheFlowBuilder.build()
                val tacticRepository = TacticRepositoryImpl(
                    tacticCacheFlow,
                    TacticServiceImpl(ElravexAPI.tacticsServiceAPI)
                )

                val positionCacheFlowBuilder = CacheFlow.CacheFlowBuilder<List<Position>?>()
                positionCacheFlowBuilder.datePicker = CacheClock
                val positionDatabase = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                positionCacheFlowBuilder.cacheStorageAdapter = CacheStorageAdapter(positionDatabase.getTeamDao())
                positionCacheFlowBuilder.parser = PositionParser
                val positionCacheFlow = positionCacheFlowBuilder.build()
                val positionRepository = PositionRepositoryImpl(
                    positionCacheFlow,
                    PositionServiceImpl(ElravexAPI.positionsServiceAPI)
                )

                // Assigned only after every dependency is built, so a failure above never leaves a
                // partial instance.
                INSTANCE = LineUpOpenMarketImpl(lineUpRepository, tacticRepository, positionRepository)
            }

            return INSTANCE
        }
    }

    fun hasChanges(): Boolean

    fun isFull(): Boolean

    fun isSaved(): Boolean

    fun isLoaded(): Boolean

    fun getSavedTacticState(): MutableObservableValue<Tactic?>

    fun getTacticState(): MutableObservableValue<Tactic?>

    fun getRemainingFunds(): Double

    @Throws(InvalidLineUpTacticException::class)
    suspend fun changeTactic(tacticId: Int)

    suspend fun addAthlete(athlete: Athlete)

    suspend fun replaceAthlete(athlete: Athlete)

    suspend fun getAthlete(position: Int): Athlete?

    suspend fun removeAthlete(position: Int)

    suspend fun getSubstitute(position: Int): Athlete?

    suspend fun save()

    suspend fun setCaptain(id: Int)

    suspend fun getOutput(): LineUpOpenMarketOutput

    suspend fun assertAthletesBeforeTransaction()

    suspend fun reset()

    suspend fun load()
}
