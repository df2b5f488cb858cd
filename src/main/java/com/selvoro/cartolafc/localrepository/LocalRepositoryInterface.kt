/*
 * A generic read/write contract for one entity type. Reads return LiveData, so observers see later
 * saves and deletes.
 */
package com.selvoro.cartolafc.localrepository

import android.arch.lifecycle.LiveData

interface LocalRepositoryInterface<T> {
    fun getById(id: Int): LiveData<T>
    fun getAll(): LiveData<List<T>>
    fun save(item: T)
    fun saveAll(items: List<T>)
    fun delete(item: T)
}
