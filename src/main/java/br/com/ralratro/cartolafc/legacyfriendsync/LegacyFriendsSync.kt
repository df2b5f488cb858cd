/*
 * Assembles a following-friends synchronizer from the local and remote repositories, the follower
 * and the preference-backed legacy friends store.
 */
package br.com.ralratro.cartolafc.legacyfriendsync

import com.selvoro.cartolafc.friends.injection.FriendsDependencyInjection
import com.selvoro.cartolafc.friends.syncronizer.FollowingFriendsSynchronizer
import com.selvoro.cartolafc.friends.syncronizer.FollowingFriendsSynchronizerImpl

object LegacyFriendsSync {

    /**
     * Arguments are positional, so their order must match the synchronizer constructor; a new
     * instance is built on every call.
     */
    fun make(): FollowingFriendsSynchronizer = FollowingFriendsSynchronizerImpl(
        FriendsDependencyInjection.makeFollowingFriendsLocalRepository(),
        FriendsDependencyInjection.makeFollowingFriendsRemoteRepository(),
        OldFollowingFriendsLocalRepositoryImpl(),
        FriendsDependencyInjection.makeFollower()
    )
}
