/*
 * Forwards the InterstitialExpirationDAO calls to the generated implementation on the same
 * database and adds deleteAll, which empties the whole table through raw SQL.
 */
package score

import androidx.room.RoomDatabase
import com.selvoro.cartolafc.room.advertisement.InterstitialExpirationDAO
import com.selvoro.cartolafc.room.advertisement.InterstitialExpirationDAO_Impl

class ScoreDaoImpl(private val database: RoomDatabase) : ScoreDao,
    InterstitialExpirationDAO by InterstitialExpirationDAO_Impl(database) {

    override fun deleteAll() {
        database.openHelper.writableDatabase.execSQL("DELETE FROM `interstitialexpiration`")
    }
}
