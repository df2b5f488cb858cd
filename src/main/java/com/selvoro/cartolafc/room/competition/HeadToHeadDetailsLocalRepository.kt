/*
 * Forwards each read, write and delete call unchanged to the head-to-head details DAO; reads
 * return LiveData that callers observe instead of blocking.
 */
package com.selvoro.cartolafc.room.competition

import androidx.lifecycle.LiveData

class HeadToHeadDetailsLocalRepository(
    private val dao: HeadToHeadDetailsDAO
) {

    fun getAll(): LiveData<List<HeadToHeadDetailsDTO>> = this.dao.getAll()
    fun getById(id: Int): LiveData<HeadToHeadDetailsDTO> = this.dao.getById(id)

    fun save(item: HeadToHeadDetailsDTO) = this.dao.save(item)
    fun saveAll(items: List<HeadToHeadDetailsDTO>) = this.dao.saveAll(items)

    fun delete(item: HeadToHeadDetailsDTO) = this.dao.delete(item)
    fun deleteById(id: Int) = this.dao.deleteById(id)

    /**
     * This method only forwards the call, so any filtering to finished entries happens in the DAO.
     */
    fun getFinishedHeadToHeads(): LiveData<List<HeadToHeadDetailsDTO>> =
        this.dao.getFinishedHeadToHeads()
}
