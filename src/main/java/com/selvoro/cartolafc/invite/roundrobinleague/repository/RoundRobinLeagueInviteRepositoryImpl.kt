/*
 * Serves round-robin league invites through a cache flow under one key, with the invite service as
 * the source handed to it. Accepting or declining calls the service first and then clears that
 * key, so the next fetch cannot reuse the old list.
 */
package com.selvoro.cartolafc.invite.roundrobinleague.repository

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.invite.roundrobinleague.repository.service.RoundRobinInviteService
import com.selvoro.cartolafc.invite.roundrobinleague.repository.service.RoundRobinLeagueInviteServiceImpl
import com.selvoro.cartolafc.invite.roundrobinleague.repository.service.RoundRobinLeagueLimitReachedException
import java.io.IOException

class RoundRobinLeagueInviteRepositoryImpl internal constructor(
    cacheFlow: CacheFlowImpl<List<RoundRobinLeagueInvite>>,
    inviteService: RoundRobinLeagueInviteServiceImpl
) : RoundRobinLeagueInviteRepository {

    private val cacheFlow: CacheFlow<List<RoundRobinLeagueInvite>> = cacheFlow
    private val inviteService: RoundRobinInviteService = inviteService

    @Throws(IOException::class)
    override suspend fun fetchInvites(): CachedData<List<RoundRobinLeagueInvite>> {
        // This key must stay identical to the one cleared in acceptInvite and declineInvite, or
        // those calls would leave stale invites cached.
        return cacheFlow.execute(
            CacheOptions(
                "round_robin_league_invitation",
                // five minutes
                300_000L,
                { inviteService.fetchRoundRobinInvites() }
            )
        )
    }

    @Throws(IOException::class, RoundRobinLeagueLimitReachedException::class)
    override suspend fun acceptInvite(messageId: Int) {
        inviteService.acceptRoundRobinInvite(messageId)
        // If the service call throws, this line is skipped and the cached list stays as it was.
        cacheFlow.clear("round_robin_league_invitation")
    }

    @Throws(IOException::class)
    override suspend fun declineInvite(messageId: Int) {
        inviteService.declineRoundRobinInvite(messageId)
        cacheFlow.clear("round_robin_league_invitation")
    }
}
