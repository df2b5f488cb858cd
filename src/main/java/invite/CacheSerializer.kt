/*
 * Reads and writes the cached round-robin invite list through JsonCache's shared Gson.
 */
package invite

import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.invite.roundrobinleague.repository.RoundRobinLeagueInvite

/**
 * Caches the round-robin league invites as JSON.
 */
object CacheSerializer : JsonCache<List<RoundRobinLeagueInvite>> {

    /**
     * RoundRobinInviteListType supplies the full generic list type, which Gson cannot recover from
     * an erased List.
     */
    override fun fromJson(content: String): List<RoundRobinLeagueInvite> =
        JsonCache.Companion.gson.fromJson(content, RoundRobinInviteListType().type)

    override fun toJson(item: List<RoundRobinLeagueInvite>): String = JsonCache.Companion.gson.toJson(item)
}
