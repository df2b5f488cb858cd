/*
 * Serves the followed teams from the local store while it refreshes that store from the remote
 * service. The local LiveData is fetched first. When the remote call succeeds, the stored
 * following set is replaced. The returned LiveData maps each emitted list of local rows to domain
 * entities wrapped in a Result.
 */
package com.selvoro.cartolafc.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.remoterepository.SuspendableResult
import com.selvoro.cartolafc.remoterepository.friends.FriendsRemoteRepository
import com.selvoro.cartolafc.repository.team.TeamMapper.toDTO
import com.selvoro.cartolafc.repository.team.TeamMapper.toEntity
import com.selvoro.cartolafc.room.team.TeamLocalRepository
import com.selvoro.domain.TeamInfoEntity

class FriendsRepository(
    private val localRepository: TeamLocalRepository,
    private val remoteRepository: FriendsRemoteRepository
) : BaseRepository() {
    suspend fun getFollowingFriends(): LiveData<Result<List<TeamInfoEntity>, Exception>> {
        return execute {
            val localFollowingFriends = localRepository.getFollowingFriends()
            val remoteFollowingFriends = remoteRepository.getFollowingFriends()

            // Replaces the local following list with the remote one
            if (remoteFollowingFriends is SuspendableResult.Success) {
                // Cleared first so teams no longer followed remotely drop out; a failed remote
                // call leaves the local list untouched.
                localRepository.deleteFollowingFriends()
                remoteFollowingFriends.result.followingTeamsVOList?.forEach {
                    // Existing rows are flagged in place and unknown ids are inserted as new
                    // followed teams; a null remote list leaves the following set empty.
                    val team = localRepository.getById(it.id)
                    if (team != null) {
                        team.followingFriend = true
                        localRepository.update(team)
                    } else {
                        localRepository.save(it.toDTO(followingFriend = true))
                    }
                }
            }

            return@execute localFollowingFriends.map { teamsList ->
                val localResult: Result<List<TeamInfoEntity>, Exception> = Result.of {
                    teamsList.map { it.toEntity() }
                }
                localResult
            }
        }
    }
}
