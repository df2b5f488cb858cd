package com.selvoro.cartolafc.friends.following.repository

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.following.FollowingFriendsListener

/**
 * Gerencia/Persiste as informações dos amigos seguidos localmente.
 */
interface FollowingFriendsLocalRepository {

    /**
     * Deleta todos os amigos seguidos localmente
     */
    fun deleteAll()

    /**
     * Deleta localmente um amigo seguido
     *
     * @param friendTeam amigo seguido a ser deletado localmente.
     */
    fun delete(friendTeam: FriendTeam)

    /**
     * Recupera todos os amigos seguidos localmente
     */
    fun getAllFriends(): List<FriendTeam>

    /**
     * Salva localmente uma lista de amigos seguidos
     *
     * @param teams lista de amigos seguidos a serem salvos localmente.
     */
    fun saveAll(teams: List<FriendTeam>)

    /**
     * Salva localmente um amigo seguido
     *
     * @param friendTeam amigo seguido a ser salvo localmente.
     */
    fun save(friendTeam: FriendTeam)

    /**
     * Observa os amigos seguidos localmente
     */
    fun observeAll(listener: FollowingFriendsListener)
}
