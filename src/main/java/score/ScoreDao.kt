package score

import com.selvoro.cartolafc.room.advertisement.InterstitialExpirationDAO

/**
 * AppDatabase's DAO of the interstitialexpiration table.
 */
interface ScoreDao : InterstitialExpirationDAO {
    fun deleteAll()
}
