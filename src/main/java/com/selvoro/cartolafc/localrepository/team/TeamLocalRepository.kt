/*
 * Passes every call straight to TeamDAO, with no caching or threading of its own, so callers get
 * the DAO's behaviour as is. Methods returning LiveData give observable query results. getById
 * returns a nullable row directly. The save, update and delete methods change rows.
 */
package com.selvoro.cartolafc.localrepository.team

import android.arch.lifecycle.LiveData

class TeamLocalRepository(private val dao: TeamDAO) {

    fun getById(id: Int): TeamInfoDTO? {
        return dao.getById(id)
    }

    fun getByIdLv(id: Int): LiveData<TeamInfoDTO> {
        return dao.getByIdLv(id)
    }

    fun getAll(): LiveData<List<TeamInfoDTO>> {
        return dao.getAll()
    }

    fun getFollowingFriends(): LiveData<List<TeamInfoDTO>> {
        return dao.getFollowingFriends()
    }

    fun deleteFollowingFriends() {
        dao.deleteFollowingFriends()
    }

    fun save(item: TeamInfoDTO) {
        dao.save(item)
    }

    fun update(dto: TeamInfoDTO) {
        dao.update(dto)
    }

    fun saveAll(items: List<TeamInfoDTO>) {
        dao.saveAll(items)
    }

    fun getFacebookFriends(): LiveData<List<TeamInfoDTO>> {
        return dao.getFacebookFriends()
    }

    fun deleteFacebookFriends() {
        dao.deleteFacebookFriends()
    }
}
