package app.inappreview.lastsaved

import app.cache.room.ClubDao
import app.cache.room.LongDTO
import com.selvoro.cartolafc.inappreview.expiration.InAppReviewExpirationStorage

/**
 * Saves the in-app review timestamp as a LongDTO tagged LAST_SAVED_DATE_TIME.
 */
class LastSavedDateTimeStore(private val store: ClubDao) : InAppReviewExpirationStorage {
    override suspend fun saveTimestamp(timestamp: Long) {
        store.insert(LongDTO(LAST_SAVE_DATETIME_TYPE, timestamp))
    }

    /**
     * Returns null when the DAO returns no row.
     */
    override suspend fun get(): Long? {
        return store.get(LAST_SAVE_DATETIME_TYPE)?.value
    }

    companion object {
        private const val LAST_SAVE_DATETIME_TYPE: String = "LAST_SAVED_DATE_TIME"
    }

}
