/*
 * Derives the follow limit from the repository's pro flag: 20 when it is true, and 10 when it is
 * false or null.
 */
package com.selvoro.cartolafc.friends.follow

import com.selvoro.cartolafc.team.team.pro.ProUserRepository

class FriendCountLimitImpl(private val proUserRepository: ProUserRepository) : FriendCountLimit {
    override suspend fun get(): Int {
        return if (proUserRepository.isPro() == true) 20 else 10
    }

    override suspend fun isPro(): Boolean = proUserRepository.isPro() == true
}
