package dto

import com.selvoro.cartolafc.room.matches.MatchesDAO

/**
 * AppDatabase's DAO of the matches table.
 */
interface PositionDao : MatchesDAO {
    fun deleteAll()
}
