/*
 * Converts between java.util.Date and the epoch milliseconds stored through the DAO.
 */
package com.selvoro.cartolafc.localrepository.advertisement

import java.util.Date

class InterstitialExpirationLocalRepository constructor(private val dao: InterstitialExpirationDAO) {

    fun getLastSavedDate(): Date {
        val timeStamp = dao.getSavedDate()
        return Date(timeStamp)
    }

    fun saveCurrentDate(date: Date) {
        // The fixed key 1 makes each save overwrite the same row through REPLACE.
        val dto = InterstitialExpirationDateDTO(1, date.time)
        dao.save(dto)
    }
}
