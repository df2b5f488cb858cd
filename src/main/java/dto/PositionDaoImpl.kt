/*
 * Implements the matches DAO by handing every MatchesDAO call to a MatchesDAO_Impl built on the
 * same database, and adds deleteAll.
 */
package dto

import androidx.room.RoomDatabase
import com.selvoro.cartolafc.room.matches.MatchesDAO
import com.selvoro.cartolafc.room.matches.MatchesDAO_Impl

class PositionDaoImpl(private val database: RoomDatabase) : PositionDao, MatchesDAO by MatchesDAO_Impl(database) {

    override fun deleteAll() {
        database.openHelper.writableDatabase.execSQL("DELETE FROM `matches`")
    }
}
