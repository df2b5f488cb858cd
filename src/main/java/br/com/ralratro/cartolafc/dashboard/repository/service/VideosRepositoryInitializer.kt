/*
 * Builds a VideosRepository that loads playlists through VideosServiceImpl and caches
 * VideoPlaylistVO values under String keys. The cache is stored in the app database. Each invoke
 * creates a new service, cache and repository.
 */
package br.com.ralratro.cartolafc.dashboard.repository.service

import cachedb.DatabaseCacheStorage
import cachekey.DefaultKeyGenerator
import cachetime.SystemTimeProvider
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.cache.Cache
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.videos.playlist.entity.VideoPlaylistVO
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepository
import com.selvoro.cartolafc.videos.playlist.repository.VideosRepositoryImpl
import com.selvoro.cartolafc.videos.playlist.repository.service.VideosServiceImpl

internal object VideosRepositoryInitializer : () -> VideosRepository {
    override fun invoke(): VideosRepository {
        val videoService = VideosServiceImpl(ElravexAPI.videoPlaylistServiceAPI)
        val cache = Cache.Builder<String, VideoPlaylistVO>()
            .apply {
                keyGenerator = DefaultKeyGenerator
                // Cache entries go through the AppDatabase cache DAO. Calling this before the
                // database is initialized throws IllegalStateException from error().
                storage =
                    DatabaseCacheStorage((AppDatabase.instance ?: error("Must initialize AppDatabase on Application")).cacheDao())
                // Key generator, storage and time provider are all set inside apply before
                // build(), so the built cache uses these three.
                timeProvider = SystemTimeProvider
            }.build()

        // The repository receives both the network service and the cache, pairing remote loads
        // with the database-backed store.
        return VideosRepositoryImpl(videoService, cache)
    }
}
