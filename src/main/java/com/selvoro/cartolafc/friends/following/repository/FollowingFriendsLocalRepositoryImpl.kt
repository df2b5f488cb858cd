/*
 * Adapts the Room-backed repository to FriendTeam objects, copying each field in both directions.
 * getAllFriends and observeAll both use repo.getAll(). getAllFriends takes its current value at
 * once, while observeAll subscribes through lifecycleOwner, so updates stop when that owner is
 * destroyed.
 */
package com.selvoro.cartolafc.friends.following.repository

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.following.FollowingFriendsListener
import com.selvoro.cartolafc.room.friends.FollowingFriendsDTO
import com.selvoro.cartolafc.room.friends.FollowingFriendsRoomRepository

class FollowingFriendsLocalRepositoryImpl(
    private val lifecycleOwner: LifecycleOwner,
    private val repo: FollowingFriendsRoomRepository
) : FollowingFriendsLocalRepository {

    override fun deleteAll() {
        repo.deleteAll()
    }

    /**
     * Reads the current LiveData value without subscribing; if no value has been set yet, the
     * value is null and an empty list is returned.
     */
    override fun getAllFriends(): List<FriendTeam> = (repo.getAll().value ?: emptyList()).map { dtoToTeam(it) }

    override fun delete(friendTeam: FriendTeam) {
        teamToDto(friendTeam).let { dto -> repo.delete(dto) }
    }

    override fun saveAll(teams: List<FriendTeam>) {
        teams.map { teamToDto(it) }.let { list -> repo.saveAll(list) }
    }

    override fun save(friendTeam: FriendTeam) {
        teamToDto(friendTeam).let { dto -> repo.save(dto) }
    }

    override fun observeAll(listener: FollowingFriendsListener) {
        // A null emission reaches the listener as an empty list.
        repo.getAll().observe(lifecycleOwner, Observer { list ->
            listener.onChanged(list?.map { dtoToTeam(it) } ?: emptyList())
        })
    }

    /**
     * Arguments are positional, so their order must match the DTO constructor's parameter order.
     */
    private fun teamToDto(friendTeam: FriendTeam) = with(friendTeam) {
        FollowingFriendsDTO(
            id,
            friendName,
            friendPhoto,
            teamName,
            teamCrest,
            isPro
        )
    }

    private fun dtoToTeam(dto: FollowingFriendsDTO) = with(dto) {
        FriendTeam(
            id,
            friendName,
            friendPhoto,
            teamName,
            teamCrest,
            isPro
        )
    }
}
