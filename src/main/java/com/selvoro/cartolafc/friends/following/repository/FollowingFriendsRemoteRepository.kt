package com.selvoro.cartolafc.friends.following.repository

import com.selvoro.cartolafc.friends.FriendTeam

/**
 * Acessa/Recupera as informações dos amigos seguidos remotamente(na api).
 */
interface FollowingFriendsRemoteRepository {

    /**
     * Recupera a lista de amigos seguidos remotamente(na api).
     *
     * @throws IOException
     */
    suspend fun getFollowingFriends(): List<FriendTeam>
}
