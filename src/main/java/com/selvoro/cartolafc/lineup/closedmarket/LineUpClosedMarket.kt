/*
 * Declares the closed-market lineup source: an observable holding the latest cached output, plus a
 * suspending getLineUp. The companion builds one LineUpClosedMarketImpl the first time getInstance
 * runs and returns that same object on later calls. It wires seven repositories. Lineup,
 * substitution and valuation come from factories given the shared Auth holder. Scored athletes,
 * tactics, positions and rankings each pair an ElravexAPI service with a CacheFlow that is clocked
 * by CacheClock and stored through the Room team DAO, so AppDatabase must be initialised before
 * the first call.
 */
package com.selvoro.cartolafc.lineup.closedmarket

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteServiceImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import com.selvoro.cartolafc.tactic.repository.TacticRepositoryImpl
import com.selvoro.cartolafc.tactic.repository.service.TacticServiceImpl
import com.selvoro.cartolafc.valuation.repository.ValuationRepository
import java.io.IOException
import observable.MutableObservableValue
import app.cache.json5.ListJsonAdapter
import ranking.RankingCachePolicy
import app.cache.json10.ScoredAthleteJsonConverter
import cache.storage.CacheStorageAdapter
import json.types.AthleteCachePolicy
import tactics.Tactic

interface LineUpClosedMarket {

    /**
     * Typed as a mutable observable over CachedData, which pairs the output with an optional
     * exception, so whoever holds it can both read and publish values.
     */
    val observable: MutableObservableValue<CachedData<LineUpClosedMarketOutput>>

    @Throws(IOException::class)
    suspend fun getLineUp(): CachedData<LineUpClosedMarketOutput>

    companion object {

            // Typed as the implementation rather than the interface, and lateinit so that
            // getInstance can test isInitialized instead of checking for null.
            lateinit var INSTANCE: LineUpClosedMarketImpl

            @JvmStatic
            fun getInstance(): LineUpClosedMarket {
                // The graph is built only while INSTANCE is unassigned; if any step below throws,
                // INSTANCE stays unassigned and the next call rebuilds everything from the start,
                // including repositories already created before the failure.
                if (!::INSTANCE.isInitialized) {
                    // Each factory is configured inside apply and then produces its repository
                    // through create(); the same Auth holder is passed to the substitution and
                    // valuation factories below.
                    val lineUpRepository = LineUpRepository.Factory().apply {
                        this.provider = Auth.AuthHolder.instance
                    }.create()
                    val scoredAthleteRepository = ScoredAthleteRepositoryImpl(
                        AthleteServiceImpl(
                            scoredAthleteApi = ElravexAPI.scoredAthleteServiceAPI,
                            scoredAthleteByRoundApi = ElravexAPI.scoredAthleteByRoundServiceAPI
                        ),
                        CacheFlow.CacheFlowBuilder<ScoredAthletes>().run {
                            // run returns the value of build(), so the builder's last expression
                            // is the CacheFlow handed to the repository; all four caches set
                            // CacheClock as their date source.
                            this.datePicker = CacheClock
                            // Each cache gets its own CacheStorageAdapter, but all four wrap the
                            // same team DAO, and the elvis throw stops construction when the
                            // database was not set up in the Application.
                            this.repository = CacheStorageAdapter(
                                (AppDatabase.instance
                                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                            )
                            // The converter instance is cast to JsonCache<ScoredAthletes> so that
                            // it matches the builder's serializer type.
                            this.serializer = ScoredAthleteJsonConverter.instance as JsonCache<ScoredAthletes>
                            build()
                        }
                    )
                    val tacticRepository = TacticRepositoryImpl(
                        cacheFlow = CacheFlow.CacheFlowBuilder<List<Tactic>>().run {
                            this.datePicker = CacheClock
                            this.repository = CacheStorageAdapter(
                                (AppDatabase.instance
                                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                            )
                            // Every cache gets a different serializer, matched to the element type
                            // it stores.
                            this.serializer = AthleteCachePolicy
                            build()
                        },
                        tacticService = TacticServiceImpl(
                            api = ElravexAPI.tacticsServiceAPI
                        )
                    )
                    val substitutionRepository = SubstitutionRepository.Factory().apply {
                        this.provider = Auth.AuthHolder.instance
                    }.create()
                    val positionRepository = PositionRepositoryImpl(
                        positionCache = CacheFlow.CacheFlowBuilder<List<Position>>().run {
                            this.datePicker = CacheClock
                            this.repository = CacheStorageAdapter(
                                (AppDatabase.instance
                                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                            )
                            this.serializer = ListJsonAdapter
                            build()
                        },
                        positionService = PositionServiceImpl(
                            api = ElravexAPI.positionsServiceAPI
                        )
                    )
                    val rankingRepository = RankingRepositoryImpl(
                        cache = CacheFlow.CacheFlowBuilder<List<Ranking>>().run {
                            this.datePicker = CacheClock
                            this.repository = CacheStorageAdapter(
                                (AppDatabase.instance
                                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                            )
                            this.serializer = RankingCachePolicy
                            build()
                        },
                        service = RankingServiceImpl(
                            api = ElravexAPI.rankingServiceAPI
                        )
                    )
                    // This factory receives the auth holder through a property named auth instead
                    // of provider.
                    val valuationRepository = ValuationRepository.Factory().apply {
                        this.auth = Auth.AuthHolder.instance
                    }.create()
                    INSTANCE = LineUpClosedMarketImpl(
                        lineUpRepository = lineUpRepository,
                        scoredAthleteRepository = scoredAthleteRepository,
                        tacticRepository = tacticRepository,
                        substitutionRepository = substitutionRepository,
                        positionRepository = positionRepository,
                        rankingRepository = rankingRepository,
                        valuationRepository = valuationRepository,
                    )
                }
                // Callers receive the cached implementation typed as the interface.
                return INSTANCE
            }
    }
}
