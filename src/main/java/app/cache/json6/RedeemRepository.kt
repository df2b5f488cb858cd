/*
 * Serves Redeem entries from one in-memory map shared through the companion object: refresh puts a
 * new Redeem under key 1, replacing any earlier one, and get returns that same map.
 */
package app.cache.json6

import com.selvoro.cartolafc.api.auth.gamification.redeem.RedeemServiceAPI
import com.selvoro.cartolafc.auth.Auth
import redeem.Redeem
import java.io.IOException

class RedeemRepository(
    val redeemService: RedeemServiceAPI,
    val auth: Auth
) : RedeemDataSource {

    companion object {
        @JvmField
        val cache = LinkedHashMap<Int, Redeem>()
    }

    @Throws(IOException::class)
    override suspend fun refresh() {
        cache[1] = Redeem()
    }

    @Throws(IOException::class)
    override suspend fun get(): Map<Int, Redeem> {
        return cache
    }
}
