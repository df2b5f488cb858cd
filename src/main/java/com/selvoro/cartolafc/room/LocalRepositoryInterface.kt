/*
 * Contract for a local store of T: observable LiveData reads, plus save and delete.
 */
package com.selvoro.cartolafc.room

import androidx.lifecycle.LiveData

interface LocalRepositoryInterface<T> {
    fun getAll() : LiveData<List<T>>
    fun getById(id: Int) : LiveData<T>

    fun save(item: T)
    fun saveAll(items: List<T>)
    fun delete(item: T)
}
