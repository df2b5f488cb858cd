/*
 * Converts between java.util.Date and the stored millisecond value through the DAO.
 */
package com.selvoro.cartolafc.room.advertisement

import java.util.Date

class InterstitialExpirationLocalRepository(private val dao: InterstitialExpirationDAO) {
    fun getLastSavedDate() =
        Date(dao.getSavedDate())

    fun saveCurrentDate(date: Date) {
        // The fixed key 1 makes every save replace the one row.
        val interstitialExpirationDateDTO = InterstitialExpirationDateDTO(1, date.time)
        dao.save(interstitialExpirationDateDTO)
    }
}
