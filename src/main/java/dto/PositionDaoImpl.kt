package dto

import androidx.room.RoomDatabase
import com.selvoro.cartolafc.room.matches.MatchesDAO
import com.selvoro.cartolafc.room.matches.MatchesDAO_Impl

class PositionDaoImpl(database: RoomDatabase) : PositionDao, MatchesDAO by MatchesDAO_Impl(database)
