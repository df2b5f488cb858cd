/*
 * Defines a store of cached JSON keyed by string id: read an entry, write one, expire one, or
 * remove all of them.
 */
package com.selvoro.cartolafc.cache

import com.selvoro.cartolafc.cache.repository.CacheRepositoryImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.core.DatePicker.DatePicker

interface CacheRepository {

    fun get(id: String): Cache?

    fun save(
        id: String,
        json: String,
    )

    fun invalidate(id: String)

    fun wipe()

    companion object Factory {
        // Each call builds a new repository on the DAO from AppDatabase.instance.getTeamDao() and
        // a DatePicker for timestamps.
        fun make(): CacheRepository {
            return CacheRepositoryImpl(
                room = AppDatabase.instance.getTeamDao(),
                datePicker = DatePicker.make()
            )
        }
    }
}
