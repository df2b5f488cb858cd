/*
 * Declares the friend repository contract and a factory that builds its only implementation shown
 * here. `build()` creates a JSON-backed cache over the Room cache DAO, two friend services and a
 * friend-count limit, and hands them all to `FriendRepositoryImpl`. All three parts get the one
 * `Auth` held in `provider`, so `provider` must be assigned before `build()` is called. Each call
 * to `build()` creates a new set of these objects.
 */
package com.selvoro.cartolafc.friends.repository

import app.friends.Friend
import app.json4.ListJsonConverter
import app.pro.service.ProStatusFetcher
import cache.storage.CacheStorageAdapter
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.friends.repository.limit.FriendCountLimitImpl
import com.selvoro.cartolafc.friends.repository.limit.LimitService
import com.selvoro.cartolafc.friends.repository.service.FacebookFriendServiceImpl
import com.selvoro.cartolafc.friends.repository.service.FriendServiceImpl
import com.selvoro.cartolafc.friends.repository.service.FriendsReadService
import com.selvoro.cartolafc.friends.repository.service.FriendsWriteService
import com.selvoro.cartolafc.room.AppDatabase
import clock.CacheClock

interface FriendRepository {

    class FriendRepositoryFactory {

        /**
         * Reading this before it is assigned throws `UninitializedPropertyAccessException`, so
         * callers set it first and then call `build()`.
         */
        lateinit var provider: Auth

        fun build(): FriendRepositoryImpl {
            // The cache stores the friend list as JSON through `ListJsonConverter`, saves it in
            // the Room cache DAO and reads time from `CacheClock`. If `AppDatabase.instance` is
            // null, it throws `IllegalStateException`, so the database must be initialized before
            // `build()` runs.
            val cacheFlow: CacheFlowImpl<List<Friend>> = CacheFlow.CacheFlowBuilder<List<Friend>>()
                .setSerializer(ListJsonConverter.INSTANCE as JsonCache<List<Friend>>)
                .setRepository(
                    CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application"))
                            .cacheDao()
                    )
                )
                .setDatePicker(CacheClock)
                .build()

            // The holder is set to `provider` inside `also`, and its `auth` is then read back and
            // passed as the session. The followed and follow APIs back reading the list and the
            // follow or unfollow calls.
            val friendService = FriendServiceImpl(
                followedApi = ElravexAPI.authSocialFollowedFriendServiceAPI,
                followApi = ElravexAPI.authSocialFollowFriendServiceAPI,
                session = FriendsWriteService.FriendsServiceAuthHolder()
                    .also { it.auth = provider }
                    .auth
            )

            // The same holder pattern supplies `provider` as the session for the Facebook friend
            // list.
            val facebookFriendsService = FacebookFriendServiceImpl(
                friendApi = ElravexAPI.authFriendServiceAPI,
                session = FriendsReadService.ServiceAuthHolder()
                    .also { it.auth = provider }
                    .auth
            )

            // The count limit gets its value from a pro-status fetcher, and that fetcher's factory
            // also receives `provider` through a limit holder.
            val friendCountLimit = FriendCountLimitImpl(
                proStatusSource = ProStatusFetcher.ProStatusFetcherFactory()
                    .also {
                        it.provider = LimitService.LimitAuthHolder()
                            .also { it.auth = provider }
                            .auth
                    }.createFetcher()
            )

            return FriendRepositoryImpl(
                cache = cacheFlow,
                friendService = friendService,
                facebookFriendService = facebookFriendsService,
                friendCountLimit = friendCountLimit
            )
        }
    }

    /**
     * Returns the cached or freshly fetched list of followed friends, together with any fetch
     * exception.
     */
    suspend fun getElravexFriends(): CachedData<List<Friend>>

    suspend fun invalidate()

    suspend fun follow(friendId: Int)

    suspend fun isAtLimit(): Boolean

    suspend fun getFacebookFriends(): CachedData<List<Friend>>

    suspend fun getRandomFriend(): CachedData<Friend?>

    suspend fun unfollow(friendId: Int)
}
