/*
 * Derives the friend cap from the user's pro status, which is fetched again on every call rather
 * than cached.
 */
package com.selvoro.cartolafc.friends.repository.limit

import app.pro.service.ProStatusRepository
import com.selvoro.cartolafc.friends.follow.FriendCountLimit

class FriendCountLimitImpl(
    proStatusSource: ProStatusRepository
) : FriendCountLimit {

    private val proStatusSource: ProStatusRepository = proStatusSource

    override suspend fun get(): Int {
        // Example: a pro user gets 20, anyone else gets 10.
        return if (proStatusSource.fetch().isPro) 20
        else 10
    }

    override suspend fun isPro(): Boolean {
        return proStatusSource.fetch().isPro
    }
}
