/*
 * Forwards every read and write to RoundDAO unchanged; each property read runs a fresh query
 * instead of caching a result.
 */
package com.selvoro.cartolafc.room.round

import androidx.lifecycle.LiveData

class RoundLocalRepository(private val dao: RoundDAO) {

    val allLV: LiveData<List<RoundDTO>>
        get() = dao.getAllLV()

    val all: List<RoundDTO>
        get() = dao.getAll()

    fun save(item: RoundDTO) {
        dao.save(item)
    }

    fun saveAll(items: List<RoundDTO>) {
        dao.saveAll(items)
    }
}
