/*
 * Gives callers head-to-head detail records through the shared local repository interface,
 * forwarding every call unchanged to the injected DAO.
 */
package com.selvoro.cartolafc.localrepository.competition

import android.arch.lifecycle.LiveData
import com.selvoro.cartolafc.localrepository.LocalRepositoryInterface

class HeadToHeadDetailsLocalRepository(private val dao: HeadToHeadDetailsDAO): LocalRepositoryInterface<HeadToHeadDetailsDTO> {

    override fun save(item: HeadToHeadDetailsDTO) = dao.save(item)

    override fun saveAll(items: List<HeadToHeadDetailsDTO>) = dao.saveAll(items)

    override fun delete(item: HeadToHeadDetailsDTO) = dao.delete(item)

    /**
     * Returns the DAO's LiveData as is; callers observe it instead of receiving rows directly.
     */
    override fun getAll(): LiveData<List<HeadToHeadDetailsDTO>> = dao.getAll()

    override fun getById(id: Int): LiveData<HeadToHeadDetailsDTO> = dao.getById(id)

}
