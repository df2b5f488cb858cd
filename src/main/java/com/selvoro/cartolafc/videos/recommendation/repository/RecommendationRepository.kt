package com.selvoro.cartolafc.videos.recommendation.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.selvoro.cartolafc.videos.recommendation.repository.serializer.RecommendationSerializer
import com.selvoro.cartolafc.videos.recommendation.repository.service.RecommendationService
import cache.storage.CacheStorageAdapter
import clock.CacheClock

/**
 * Contract that Defines Base Actions for Recommendation Repository Implementations
 */
interface RecommendationRepository {

    /**
     * Call setProvider before build. Otherwise reading the lateinit provider throws
     * UninitializedPropertyAccessException.
     */
    class Builder {
        private lateinit var provider: Auth

        fun setProvider(provider: Auth): Builder {
            this.provider = provider
            return this
        }

        /**
         * Each call creates a new service and a new cache flow, so two built repositories share no
         * in-memory state.
         */
        fun build(): RecommendationRepository {
            val recommendationService = RecommendationService.Builder()
                .setProvider(provider = provider)
                .build()

            // The cache store is the AppDatabase team DAO. Building fails with
            // IllegalStateException if AppDatabase.instance is still null.
            val recommendationsCacheFlow = CacheFlow.CacheFlowBuilder<List<RecommendationVideo>>()
                .setDatePicker(CacheClock)
                .setRepository(
                    CacheStorageAdapter(
                        AppDatabase.instance?.teamDao() ?:
                            throw IllegalStateException("Must initialize AppDatabase on Application")
                    )
                )
                .setSerializer(RecommendationSerializer)
                .build()

            return RecommendationRepositoryImpl(
                recommendationService = recommendationService,
                recommendationCacheFlow = recommendationsCacheFlow,
            )
        }
    }

    /**
     * Executes service calls to load recommendation videos for a given round
     *
     * @param roundId Int round ID
     * @param limit Int maximum number of videos
     *
     * @return CachedData with list of [RecommendationVideo] for a round tip
     */
    suspend fun getRoundTipsRecommendations(
        roundId: Int,
        limit: Int = 10
    ): CachedData<List<RecommendationVideo>>


    /**
     * Executes service calls to load recommendation videos for a given past round
     *
     * @param roundId Int round ID
     * @param limit Int maximum number of videos
     *
     * @return CachedData with list of [RecommendationVideo] for a given past round number
     */
    suspend fun getPastRoundsRecommendations(
        roundId: Int,
        limit: Int = 10
    ): CachedData<List<RecommendationVideo>>
}
