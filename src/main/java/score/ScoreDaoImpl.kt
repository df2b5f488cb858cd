package score

import androidx.room.RoomDatabase
import com.selvoro.cartolafc.room.advertisement.InterstitialExpirationDAO
import com.selvoro.cartolafc.room.advertisement.InterstitialExpirationDAO_Impl

class ScoreDaoImpl(database: RoomDatabase) : ScoreDao,
    InterstitialExpirationDAO by InterstitialExpirationDAO_Impl(database)
