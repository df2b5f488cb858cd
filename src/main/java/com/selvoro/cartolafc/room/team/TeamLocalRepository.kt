/*
 * Passes every team read and write straight to TeamDAO and adds no logic of its own. Reads come in
 * two forms: getById returns a one-time value, while the LiveData methods return observable
 * results for all teams, followed friends or Facebook friends. Each friend group is cleared as a
 * whole through its delete method.
 */
package com.selvoro.cartolafc.room.team

import androidx.lifecycle.LiveData

class TeamLocalRepository(private val dao: TeamDAO) {

    /**
     * Unlike getByIdLv, this returns a single nullable value, so the caller must handle a missing
     * team.
     */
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
