/*
 * Follows and unfollows friend teams by turning the callback-based remote repository into suspend
 * calls. Each successful change is then copied into the local repository. Before following, it
 * compares the size of the observer's followed list with the limit from FriendCountLimit, and
 * throws FriendLimitExceededException when the list is full. Remote failures reach the caller as a
 * generic Exception resumed into its coroutine.
 */
package com.selvoro.cartolafc.friends.follow

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.follow.repository.FollowFriendRepository
import com.selvoro.cartolafc.friends.follow.repository.FollowFriendRepositoryCallback
import com.selvoro.cartolafc.friends.following.FollowingFriendsObserver
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsLocalRepository

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class FriendFollowerImpl(
    private val followFriendRepository: FollowFriendRepository,
    private val followingFriendsLocalRepository: FollowingFriendsLocalRepository,
    private val followingFriendsObserver: FollowingFriendsObserver,
    private val friendCountlimit: FriendCountLimit,
) : FriendFollower {

    override suspend fun follow(friendTeam: FriendTeam) {
        // The limit is checked before any request is sent. For example, a non-pro user already
        // following 10 teams gives 10 >= 10, so this throws and the remote call is never made.
        if (getIsAtLimitOfFriends())
            throw FriendLimitExceededException()

        suspendCoroutine<Unit> { continuation ->
            followFriendRepository.followFriendTeam(
                friendTeam.id,
                object : FollowFriendRepositoryCallback {
                    override fun onSuccess() {
                        // The team is saved locally only on success, and before resuming, so the
                        // local state is already updated when follow returns.
                        followingFriendsLocalRepository.save(friendTeam)
                        continuation.resume(Unit)
                    }

                    override fun onFailure() {
                        continuation.resumeWithException(Exception("request failed."))
                    }
                }
            )
        }
    }

    override suspend fun unFollow(friendTeam: FriendTeam) {
        suspendCoroutine<Unit> { continuation ->
            followFriendRepository.unfollowFriendTeam(
                friendTeam.id,
                object : FollowFriendRepositoryCallback {
                    override fun onSuccess() {
                        // Unfollowing has no limit check, and the local copy is deleted only after
                        // the remote call succeeds.
                        followingFriendsLocalRepository.delete(friendTeam)
                        continuation.resume(Unit)
                    }

                    override fun onFailure() {
                        continuation.resumeWithException(Exception("request failed."))
                    }
                }
            )
        }
    }

    override suspend fun isAtLimit(): Boolean = getIsAtLimitOfFriends()

    private suspend fun getIsAtLimitOfFriends() =
        followingFriendsObserver.get().size >= friendCountlimit.get()

    @Throws(IOException::class)
    override suspend fun isFollowing(team: FriendTeam): Boolean {
        return followingFriendsObserver.isFollowing(team.id)
    }
}
