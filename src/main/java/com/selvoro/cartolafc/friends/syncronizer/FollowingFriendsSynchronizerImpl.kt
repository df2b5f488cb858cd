package com.selvoro.cartolafc.friends.syncronizer

import com.selvoro.cartolafc.friends.follow.FriendFollower
import com.selvoro.cartolafc.friends.follow.FriendLimitExceededException
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsLocalRepository
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsRemoteRepository
import kotlin.coroutines.cancellation.CancellationException

class FollowingFriendsSynchronizerImpl(
    private val localRepository: FollowingFriendsLocalRepository,
    private val remoteRepository: FollowingFriendsRemoteRepository,
    private val oldLocalRepo: OldFollowingFriendsLocalRepository,
    private val friendFollower: FriendFollower
) : FollowingFriendsSynchronizer {

    /**
     * Any exception from fetching or saving leaves the local list as it was, so previous
     * entries are kept.
     */
    override suspend fun synchronize() = try {
        val followingFriendsFromRemote = remoteRepository.getFollowingFriends()
        localRepository.saveAll(followingFriendsFromRemote)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
    }

    override suspend fun legacySynchronize() {
        val oldLocalFriends = oldLocalRepo.get()
        var allFollowed = true
        oldLocalFriends.forEach { friend ->
            try {
                friendFollower.follow(friend)
            } catch (ignore: Exception) {
                if (ignore is CancellationException) throw ignore
                // A friend that cannot be followed is skipped; one refused for the limit is not
                // retried.
                if (ignore !is FriendLimitExceededException) allFollowed = false
            }
        }
        // Wiped only when no follow request failed, so friends skipped by a failed request are
        // retried later.
        if (allFollowed) oldLocalRepo.wipe()
        synchronize()
    }
}
