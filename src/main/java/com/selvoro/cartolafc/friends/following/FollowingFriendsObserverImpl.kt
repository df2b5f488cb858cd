/*
 * Serves followed teams from local storage first, with the remote API as the fallback. observe
 * registers the listener on the local store, then starts a background remote fetch that saves into
 * that store, which notifies the listener. get and isFollowing both read through
 * getFollowingFriends, and onLogout clears the local store off the main thread.
 */
package com.selvoro.cartolafc.friends.following

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsLocalRepository
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsRemoteRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FollowingFriendsObserverImpl(
    private val localRepository: FollowingFriendsLocalRepository,
    private val remoteRepository: FollowingFriendsRemoteRepository
) : FollowingFriendsObserver {

    override fun observe(listener: FollowingFriendsListener) {
        localRepository.observeAll(listener)
        updateTeamsFromRemote()
    }

    @Throws(IOException::class)
    override suspend fun get() = getFollowingFriends()

    @Throws(IOException::class)
    override suspend fun isFollowing(id: Int): Boolean {
        // Scans by id; if the local store is empty, this reaches the network and may throw
        // IOException.
        return getFollowingFriends().any { it.id == id }
    }

    override fun onLogout() {
        GlobalScope.launch(context = Dispatchers.IO) {
            localRepository.deleteAll().let {}
        }
    }

    internal suspend fun getFollowingFriends(): List<FriendTeam> {
        val localTeams = localRepository.getAllFriends()

        // An empty local list counts as missing, so a user who follows nobody triggers a remote
        // call on every read.
        return if (localTeams.isEmpty()) remoteRepository.getFollowingFriends() else localTeams
    }

    private fun updateTeamsFromRemote() = GlobalScope.launch(Dispatchers.IO) {
        try {
            remoteRepository.getFollowingFriends().let { teams ->
                localRepository.saveAll(teams)
            }
        } catch (e: IOException) {
            // Falha na atualização remota é ignorada; mantém os dados locais.
        }
    }
}
