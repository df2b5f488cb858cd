/*
 * Implements the cache store on a DAO, stamping each save with the current time from DatePicker
 * and turning stored rows into Cache values on read.
 */
package com.selvoro.cartolafc.cache.repository

import com.selvoro.cartolafc.cache.Cache
import com.selvoro.cartolafc.cache.CacheRepository
import app.cache.CacheDTO
import app.cache.CacheDao
import com.selvoro.core.DatePicker.DatePicker

import java.util.Date

class CacheRepositoryImpl(
        private val room: CacheDao,
        private val datePicker: DatePicker,
) : CacheRepository {

    override fun wipe() {
        room.deleteAll()
    }

    /**
     * Keeps the stored JSON but rewrites the row with createdAt 0, so isValid fails for any
     * duration shorter than the current epoch time; an unknown id does nothing.
     */
    override fun invalidate(id: String) {
        val dto = room.get(id)?.let {
            CacheDTO(id, it.data, INVALID_CREATED_AT)
        }
        dto?.let { room.insert(it) }
    }

    override fun save(id: String, json: String) {
        val cacheDTO = CacheDTO(
                id,
                json,
                datePicker.getCurrentDate().time
        )
        room.insert(cacheDTO)
    }

    override fun get(id: String): Cache? {
        // Returns null when no row exists; age is not checked here, so callers must apply
        // Cache.isValid.
        return room.get(id)?.map()
    }

    private fun CacheDTO.map(): Cache {
        return Cache(
                id,
                data,
                Date(createdAt),
        )
    }

    companion object {
        private const val INVALID_CREATED_AT = 0L
    }
}
