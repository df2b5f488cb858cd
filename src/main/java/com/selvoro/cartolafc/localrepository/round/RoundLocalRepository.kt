/*
 * Adapts RoundDAO to the generic local repository interface, forwarding every call except delete,
 * which does nothing.
 */
package com.selvoro.cartolafc.localrepository.round

import android.arch.lifecycle.LiveData

import com.selvoro.cartolafc.localrepository.LocalRepositoryInterface

class RoundLocalRepository(private val dao: RoundDAO) : LocalRepositoryInterface<RoundDTO> {

    override fun getAll(): LiveData<List<RoundDTO>> {
        return dao.getAll()
    }

    override fun getById(id: Int): LiveData<RoundDTO> {
        return dao.getById(id)
    }

    /**
     * Uses the DAO's REPLACE insert, so saving an existing id updates it.
     */
    override fun save(item: RoundDTO) {
        dao.save(item)
    }

    override fun saveAll(items: List<RoundDTO>) {
        dao.saveAll(items)
    }

    override fun delete(item: RoundDTO) {
        // Rounds are never deleted locally
    }
}
