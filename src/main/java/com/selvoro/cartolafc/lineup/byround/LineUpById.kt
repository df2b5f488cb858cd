/*
 * Assembles a LineUpByIdImpl, which fetches a team's line-up for a given round as cached data.
 * Factory.create builds eight dependencies. Four repositories are built here: scored athletes,
 * tactics, positions and rankings. Each wraps its service in a CacheFlow that takes time from
 * CacheClock and stores entries through a CacheStorageAdapter over the app database's team DAO.
 * The line-up, substitution and valuation repositories come from their own factories and receive
 * this factory's provider. Before create is called, provider must be set and AppDatabase.instance
 * must exist.
 */
package com.selvoro.cartolafc.lineup.byround

import app.cache.json10.ScoredAthleteJsonConverter
import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.athlete.scored.ScoredAthleteServiceAPI
import com.selvoro.cartolafc.api.athlete.scored.round.ScoredAthleteByRoundServiceAPI
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthleteRepositoryImpl
import com.selvoro.cartolafc.athlete.scored.repository.ScoredAthletes
import com.selvoro.cartolafc.athlete.scored.repository.service.AthleteServiceImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.lineup.repository.LineUpRepositoryImpl
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.position.Position
import com.selvoro.cartolafc.position.repository.PositionRepositoryImpl
import com.selvoro.cartolafc.position.repository.service.PositionServiceImpl
import com.selvoro.cartolafc.ranking.Ranking
import com.selvoro.cartolafc.ranking.repository.RankingRepositoryImpl
import com.selvoro.cartolafc.ranking.repository.service.RankingServiceImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepositoryImpl
import tactics.Tactic
import com.selvoro.cartolafc.tactic.repository.TacticRepositoryImpl
import com.selvoro.cartolafc.tactic.repository.service.TacticServiceImpl
import com.selvoro.cartolafc.valuation.repository.ValuationRepository
import com.selvoro.cartolafc.valuation.repository.ValuationRepositoryImpl
import java.io.IOException
import app.cache.json5.ListJsonAdapter
import ranking.RankingCachePolicy
import cache.storage.CacheStorageAdapter
import json.types.AthleteCachePolicy

/**
 * fetch returns the closed-market line-up of team teamId in the given round, wrapped in
 * CachedData, and declares IOException.
 */
interface LineUpById {
    @Throws(IOException::class)
    suspend fun fetch(teamId: Int, round: Int): CachedData<LineUpClosedMarketOutput>

    class Factory {

        // Must be assigned before create(). It is read when the line-up, substitution and
        // valuation repositories are built, and reading it unset throws
        // UninitializedPropertyAccessException.
        lateinit var provider: Auth

        // Arguments are built in the order listed, so a missing database or unset provider aborts
        // construction at the first dependency that needs it. The private create overloads are
        // chosen by parameter type: for example, a TacticServiceImpl argument selects the
        // tactic-repository overload.
        fun create(): LineUpByIdImpl =
            LineUpByIdImpl(
                MarketStatusRepository.getInstance(),
                create(create(ElravexAPI.scoredAthleteServiceAPI, ElravexAPI.scoredAthleteByRoundServiceAPI)),
                create(TacticServiceImpl(ElravexAPI.tacticsServiceAPI)),
                createLineUpRepository(),
                createSubstitutionRepository(),
                create(PositionServiceImpl(ElravexAPI.positionsServiceAPI)),
                create(RankingServiceImpl(ElravexAPI.rankingServiceAPI)),
                createValuationRepository()
            )

        // Combines the general scored-athlete API with the per-round API into the one service that
        // the scored-athlete repository needs.
        private fun create(
            service: ScoredAthleteServiceAPI,
            athleteByRoundService: ScoredAthleteByRoundServiceAPI
        ): AthleteServiceImpl =
            AthleteServiceImpl(service, athleteByRoundService)

        // Builds the scored-athlete cache, then hands it, together with the service, to the
        // repository.
        private fun create(service: AthleteServiceImpl): ScoredAthleteRepositoryImpl {
            val cache = CacheFlow.Builder<ScoredAthletes>().apply {
                datePicker = CacheClock
                // AppDatabase.instance is null until the application initializes it. In that case
                // an IllegalStateException is thrown here rather than a null being passed on.
                repository = CacheStorageAdapter(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
                // The converter instance is cast to JsonCache<ScoredAthletes> to match the
                // builder's type parameter.
                serializer = ScoredAthleteJsonConverter.instance as JsonCache<ScoredAthletes>
            }.build()

            return ScoredAthleteRepositoryImpl(service, cache)
        }

        private fun create(service: TacticServiceImpl): TacticRepositoryImpl {
            val cache = CacheFlow.Builder<List<Tactic>>().apply {
                datePicker = CacheClock
                repository = CacheStorageAdapter(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
                serializer = AthleteCachePolicy
            }.build()

            return TacticRepositoryImpl(cache, service)
        }

        // this@Factory is needed because the inner factory has its own provider; a bare provider
        // inside apply would assign that property to itself.
        private fun createLineUpRepository(): LineUpRepositoryImpl {
            return LineUpRepository.Factory().apply {
                provider = this@Factory.provider
            }.create()
        }

        private fun createSubstitutionRepository(): SubstitutionRepositoryImpl {
            return SubstitutionRepository.Factory().apply {
                provider = this@Factory.provider
            }.create()
        }

        private fun create(service: PositionServiceImpl): PositionRepositoryImpl {
            val cache = CacheFlow.Builder<List<Position>>().apply {
                datePicker = CacheClock
                repository = CacheStorageAdapter(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
                // Unlike the other caches, the position cache is serialized with ListJsonAdapter.
                serializer = ListJsonAdapter
            }.build()

            return PositionRepositoryImpl(cache, service)
        }

        private fun create(service: RankingServiceImpl): RankingRepositoryImpl {
            val cache = CacheFlow.Builder<List<Ranking>>().apply {
                datePicker = CacheClock
                repository = CacheStorageAdapter(
                    (AppDatabase.instance
                        ?: throw IllegalStateException("Must initialize AppDatabase on Application")).getTeamDao()
                )
                serializer = RankingCachePolicy
            }.build()

            return RankingRepositoryImpl(cache, service)
        }

        // The valuation factory calls its credential property auth. This factory's provider value
        // is assigned to it.
        private fun createValuationRepository(): ValuationRepositoryImpl =
            ValuationRepository.Factory().apply {
                auth = provider
            }.create()
    }
}
