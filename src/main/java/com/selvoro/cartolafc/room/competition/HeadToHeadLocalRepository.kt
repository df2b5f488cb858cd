/*
 * Implements LocalRepositoryInterface for head-to-head entries by passing every call straight to
 * the DAO. Unlike the details repository, it has no delete-by-id or finished-only query.
 */
package com.selvoro.cartolafc.room.competition

import androidx.lifecycle.LiveData
import com.selvoro.cartolafc.room.LocalRepositoryInterface

class HeadToHeadLocalRepository(
    private val dao: HeadToHeadDAO
) : LocalRepositoryInterface<HeadToHeadDTO> {

    override fun getAll(): LiveData<List<HeadToHeadDTO>> = this.dao.getAll()
    override fun getById(id: Int): LiveData<HeadToHeadDTO> = this.dao.getById(id)

    override fun save(item: HeadToHeadDTO) = this.dao.save(item)
    override fun saveAll(items: List<HeadToHeadDTO>) = this.dao.saveAll(items)

    override fun delete(item: HeadToHeadDTO) = this.dao.delete(item)
}
