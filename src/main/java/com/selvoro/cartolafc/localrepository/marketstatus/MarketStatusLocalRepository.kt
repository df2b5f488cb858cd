/*
 * Thin repository that passes reads by id and saves straight through to MarketStatusDAO.
 */
package com.selvoro.cartolafc.localrepository.marketstatus

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

class MarketStatusLocalRepository(private val dao: MarketStatusDAO) {
    fun getById(id: Int) = dao.get(id)

    fun getAll() : LiveData<List<MarketStatusDTO>> {
        return MutableLiveData()
    }

    fun save(item: MarketStatusDTO) {
        dao.save(item)
    }
}
