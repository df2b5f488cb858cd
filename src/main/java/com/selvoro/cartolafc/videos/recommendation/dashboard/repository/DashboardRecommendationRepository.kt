/*
 * Declares the dashboard recommendation repository and a builder that wires it together. build()
 * creates the service from the stored Auth and assembles a CacheFlow backed by the app database.
 * It then hands both to DashboardRecommendationRepositoryImpl. setProvider must be called before
 * build().
 */
package com.selvoro.cartolafc.videos.recommendation.dashboard.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.videos.recommendation.dashboard.service.DashboardRecommendationService
import com.selvoro.cartolafc.videos.recommendation.entity.RecommendationVideo
import com.selvoro.cartolafc.videos.recommendation.repository.serializer.RecommendationSerializer
import cache.storage.CacheStorageAdapter
import clock.CacheClock

interface DashboardRecommendationRepository {
    suspend fun getRecommendationDashboard(): CachedData<List<RecommendationVideo>>

    class Builder {

        // If build() runs without an earlier setProvider call, reading this lateinit field throws
        // UninitializedPropertyAccessException.
        private lateinit var provider: Auth

        fun setProvider(provider: Auth) =
            apply { this.provider = provider }

        fun build(): DashboardRecommendationRepository {
            val service = DashboardRecommendationService.Builder()
                .setProvider(provider)
                .build()
            val cacheFlow = CacheFlow.CacheFlowBuilder<List<RecommendationVideo>>().apply {
                datePicker = CacheClock
                // AppDatabase.instance must already be set; otherwise build() fails with
                // IllegalStateException before any repository is created.
                val database = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
                repository = CacheStorageAdapter(database.teamDao())
                serializer = RecommendationSerializer
            }.build()

            return DashboardRecommendationRepositoryImpl(service, cacheFlow)
        }
    }
}
