package com.selvoro.cartolafc.friends.syncronizer

import com.selvoro.cartolafc.friends.follow.FriendFollower
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsLocalRepository
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsRemoteRepository

class FollowingFriendsSynchronizerImpl(
    private val localRepository: FollowingFriendsLocalRepository,
    private val remoteRepository: FollowingFriendsRemoteRepository,
    private val oldLocalRepo: OldFollowingFriendsLocalRepository,
    private val friendFollower: FriendFollower
) : FollowingFriendsSynchronizer {

    /**
     * Any exception from fetching or saving replaces the local list with an empty one, so previous
     * entries are not kept.
     */
    override suspend fun synchronize() = try {
        val followingFriendsFromRemote = remoteRepository.getFollowingFriends()
        localRepository.saveAll(followingFriendsFromRemote)
    } catch (ex: Exception) {
        localRepository.saveAll(emptyList())
    }

    override suspend fun legacySynchronize() {
        val oldLocalFriends = oldLocalRepo.get()
        oldLocalFriends.forEach { friend ->
            try {
                friendFollower.follow(friend)
            } catch (ignore: Exception) {
                // A friend that cannot be followed is skipped
            }
        }
        // Wiped even when some follows failed, so skipped friends are never retried.
        oldLocalRepo.wipe()
        synchronize()
    }
}
