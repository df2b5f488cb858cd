/*
 * Exposes head-to-head records via the shared local repository interface, each method delegating
 * straight to the injected DAO with no extra logic.
 */
package com.selvoro.cartolafc.localrepository.competition

import android.arch.lifecycle.LiveData
import com.selvoro.cartolafc.localrepository.LocalRepositoryInterface

/**
 * Holds only the DAO, so nothing is cached or validated here.
 */
class HeadToHeadLocalRepository(private val dao: HeadToHeadDAO): LocalRepositoryInterface<HeadToHeadDTO> {

    override fun save(item: HeadToHeadDTO) = dao.save(item)

    override fun saveAll(items: List<HeadToHeadDTO>) = dao.saveAll(items)

    override fun delete(item: HeadToHeadDTO) = dao.delete(item)

    override fun getAll(): LiveData<List<HeadToHeadDTO>> = dao.getAll()

    override fun getById(id: Int): LiveData<HeadToHeadDTO> = dao.getById(id)

}
