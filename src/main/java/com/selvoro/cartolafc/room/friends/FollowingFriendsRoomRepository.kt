package com.selvoro.cartolafc.room.friends

import androidx.lifecycle.LiveData

/**
 * Passes each call straight to the DAO. Only getAll is observable; the other calls run
 * synchronously, so by default Room requires them off the main thread.
 */
class FollowingFriendsRoomRepository(private val dao: FollowingFriendsDAO) {
    fun getAll(): LiveData<List<FollowingFriendsDTO>> {
        return dao.observe()
    }

    fun save(dto: FollowingFriendsDTO) = dao.save(dto)

    fun saveAll(dtos: List<FollowingFriendsDTO>) = dao.saveAll(dtos)

    fun delete(dto: FollowingFriendsDTO) = dao.delete(dto)

    fun deleteAll() = dao.deleteAll()
}
