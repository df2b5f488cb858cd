package app.cache.json6

import redeem.Redeem
import java.io.IOException

/**
 * Where the redeem repository reads the user's redeems, keyed by award id.
 */
interface RedeemDataSource {
    @Throws(IOException::class)
    suspend fun refresh()

    @Throws(IOException::class)
    suspend fun get(): Map<Int, Redeem>
}
