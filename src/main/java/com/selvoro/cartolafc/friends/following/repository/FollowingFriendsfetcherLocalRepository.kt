/*
 * Adapts a Room-backed store of followed friends to the FriendTeam model by copying the same six
 * fields in both directions. Writes and deletes convert each team to a DTO and pass it straight to
 * the Room repository. Reads come from what getAll returns, either from its current value right
 * away or through observeOnce, which hands the converted list to a listener.
 */
package com.selvoro.cartolafc.friends.following.repository

import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.following.FollowingFriendsListener
import com.selvoro.cartolafc.room.friends.FollowingFriendsDTO
import com.selvoro.cartolafc.room.friends.FollowingFriendsRoomRepository

class FollowingFriendsfetcherLocalRepository(
    private val repo: FollowingFriendsRoomRepository
) : FollowingFriendsLocalRepository {
    override fun deleteAll() {
        repo.deleteAll()
    }

    override fun getAllFriends(): List<FriendTeam> {
        // If the holder has no value yet, orEmpty turns the null into an empty list instead of
        // failing.
        val followingTeams = repo.getAll().value.orEmpty()
        val asFriendTesm = followingTeams.map { dtoToTeam(it) }

        return asFriendTesm
    }

    override fun delete(friendTeam: FriendTeam) {
        val dto = teamToDto(friendTeam)
        return repo.delete(dto)
    }

    override fun saveAll(teams: List<FriendTeam>) {
        val orignialTeams = teams.map { teamToDto(it) }
        return repo.saveAll(orignialTeams)
    }

    override fun save(friendTeam: FriendTeam) {
        return repo.save(teamToDto(friendTeam))
    }

    override fun observeAll(listener: FollowingFriendsListener) {
        // The listener receives FriendTeam objects, never DTOs.
        repo.getAll().observeOnce {
            val asFriendTeams = it.map { dtoToTeam(it) }
            listener.onChanged(asFriendTeams)
        }
    }

    /**
     * Both converters pass arguments by position, so the field order here and in dtoToTeam must
     * match the constructors.
     */
    private fun teamToDto(friendTeam: FriendTeam) = FollowingFriendsDTO(
            friendTeam.id,
            friendTeam.friendName,
            friendTeam.friendPhoto,
            friendTeam.teamName,
            friendTeam.teamCrest,
            friendTeam.isPro
        )

    private fun dtoToTeam(dto: FollowingFriendsDTO) = FriendTeam(
        dto.id,
        dto.friendName,
        dto.friendPhoto,
        dto.teamName,
        dto.teamCrest,
        dto.isPro
    )

}
