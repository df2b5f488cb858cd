package com.selvoro.cartolafc.friends.following

import com.selvoro.cartolafc.friends.FriendTeam

/**
 * Centraliza as operações dos amigos seguidos ao usuário.
 */
interface FollowingFriendsObserver {

    /**
     * Limpa os dados de amigos seguidos localmente para resetar o cache após um logout.
     */
    fun onLogout()

    /**
     * Informa se o usuário segue um determinado time
     *
     * @param id
     *
     * @return true do o usuário segue o time ou false caso contrário
     */
    suspend fun isFollowing(id: Int): Boolean

    /**
     * Busca a lista de times seguidos pelo usuário.
     *
     * Por regra de negócio ele pode seguir um número limitado de amigos.
     */
    suspend fun get(): List<FriendTeam>

    /**
     * Observa a lista de times seguidos pelo usuário.
     */
    fun observe(listener: FollowingFriendsListener)
}
