/*
 * Implements the friend repository on top of one shared cache with two keys, `"friends"` and
 * `"facebook_friends"`, both using the same duration value. Reads go through `cache.execute`,
 * which returns cached data or runs the given fetch lambda. `follow` and `unfollow` call the
 * service first and then clear both keys, so the next read fetches again. The limit check and the
 * random pick both read the cached followed list.
 */
package com.selvoro.cartolafc.friends.repository

import app.friends.Friend
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.friends.repository.limit.FriendCountLimitImpl
import com.selvoro.cartolafc.friends.repository.service.FacebookFriendServiceImpl
import com.selvoro.cartolafc.friends.repository.service.FriendServiceImpl

class FriendRepositoryImpl(
    private val cache: CacheFlowImpl<List<Friend>>,
    private val friendService: FriendServiceImpl,
    private val facebookFriendService: FacebookFriendServiceImpl,
    private val friendCountLimit: FriendCountLimitImpl
) : FriendRepository {

    override suspend fun getElravexFriends(): CachedData<List<Friend>> {
        // On a cache miss or expiry, the lambda calls `friendService.fetchFriends()` to fetch the
        // list.
        return cache
            .execute(
                CacheOptions(
                    cacheId = "friends",
                    cacheDuration = 300_000L
                ) {
                    friendService.fetchFriends()
                }
            )
    }

    /**
     * Both keys are cleared even though `follow` and `unfollow` change only the followed list.
     */
    override suspend fun invalidate() {
        cache.clear("friends")
        cache.clear("facebook_friends")
    }

    override suspend fun follow(friendId: Int) {
        // The check uses the cached list, which may be up to one cache duration old. For example,
        // 10 friends against a limit of 10 throws before any network call.
        if (isAtLimit()) {
            throw FriendLimitExceededException()
        }
        friendService.addFriend(friendId)
        // This runs only if `addFriend` returns normally. If it throws, the cache is left as it
        // was.
        invalidate()
    }

    override suspend fun isAtLimit(): Boolean {
        val data = getElravexFriends().data
        // The test is inclusive: 9 friends with a limit of 10 gives false, and 10 gives true.
        return data.size >= friendCountLimit.get()
    }

    override suspend fun getFacebookFriends(): CachedData<List<Friend>> {
        return cache.execute(
            CacheOptions(
                cacheId = "facebook_friends",
                cacheDuration = 300_000L
            ) {
                facebookFriendService.fetchFriends()
            }
        )
    }

    override suspend fun getRandomFriend(): CachedData<Friend?> {
        val cached = getElravexFriends()
        // `takeIf` turns an empty list into null, because `random()` throws
        // `NoSuchElementException` on an empty list.
        val friend = cached.data.takeIf {
            it.isNotEmpty()
        }?.random()

        // The cache's exception is passed on, so callers still see a failed fetch next to the
        // chosen friend.
        return CachedData(data = friend, exception = cached.exception)
    }

    override suspend fun unfollow(friendId: Int) {
        // There is no limit check here. The cache is cleared after removal, in the same way as
        // `follow`.
        friendService.removeFriend(friendId)
        invalidate()
    }
}
