/*
 * Combines a local team store with a remote source and returns the results wrapped in Result, with
 * every public call run through execute. The LiveData methods first take the local LiveData, then
 * fetch remotely and save any success locally, so observers see the refreshed row. Private mapping
 * extensions turn remote VOs into DTOs and DTOs into domain entities. They throw NotFoundException
 * on null, which Result.of turns into a Failure. The logged team's id is kept as the Koin property
 * "LOGGED_TEAM_ID", where 0 means none is stored.
 */
package com.selvoro.cartolafc.repository

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.cartolafc.localrepository.team.TeamInfoDTO
import com.selvoro.cartolafc.localrepository.team.TeamLocalRepository
import com.selvoro.cartolafc.remoterepository.team.TeamInfoVO
import com.selvoro.cartolafc.remoterepository.team.TeamRemoteRepository
import com.selvoro.cartolafc.remoterepository.team.TeamVO
import com.selvoro.cartolafc.repository.extension.toEntity
import com.selvoro.core.NotFoundException
import com.selvoro.domain.TeamEntity
import com.selvoro.domain.TeamInfoEntity
import org.koin.standalone.KoinComponent
import org.koin.standalone.getProperty
import org.koin.standalone.setProperty

class TeamRepository(
    internal val localRepository: TeamLocalRepository,
    internal val remoteRepository: TeamRemoteRepository
) : BaseRepository(), KoinComponent {

    suspend fun getTeam(teamId: Int) = execute {
        val remoteConfrontation = remoteRepository.getTeam(teamId)
        // component1() yields the value, or null on a remote failure; the null then makes toEntity
        // throw NotFoundException, and Result.of wraps that as a Failure.
        Result.of { remoteConfrontation.component1().toEntity() }
    }

    suspend fun getTeamLv(teamId: Int, localOnly: Boolean = false) = execute {
        val teamLv = localRepository.getByIdLv(teamId)
        if (!localOnly) {
            val remoteConfrontation = remoteRepository.getTeam(teamId)
            when (remoteConfrontation) {
                is SuspendableResult.Success -> {
                    // toDTO defaults facebookFriend to false, so the stored flag is read back and
                    // passed in; otherwise a refresh would clear a friend mark set by
                    // getFacebookTeams.
                    localRepository.save(
                        remoteConfrontation
                            .value
                            .teamInfo
                            .toDTO(facebookFriend = localRepository.getById(teamId)?.facebookFriend ?: false)
                    )
                }
            }
        }

        // The mapping reruns on each emission of the local LiveData. A missing row arrives as null
        // and becomes a NotFoundException Failure rather than a crash.
        Transformations.map(teamLv) {
            Result.of { it.toEntity() }
        }
    }

    // With a stored team id the local team is observed; otherwise the remote team's id is stored first
    suspend fun getLoggedTeam(): LiveData<Result<TeamInfoEntity, Exception>> = execute {
        // The default 0 stands for no stored id; any positive value is taken as the logged team.
        val loggedTeamId = getProperty("LOGGED_TEAM_ID", 0)
        if (loggedTeamId > 0) {
           val localLv = localRepository.getByIdLv(loggedTeamId)
            // A remote failure here is ignored, and the already stored row keeps being observed.
            val result = remoteRepository.getMyTeam()
            when (result) {
                is SuspendableResult.Success -> {
                    localRepository.save(result.value.teamInfo.toDTO())
                }
            }
            Transformations.map(localLv) {
                Result.of { it.toEntity() }
            }
        } else {
            val result = remoteRepository.getMyTeam()

            when (result) {
                is SuspendableResult.Success -> {
                    // The id is stored before saving, so later calls take the branch above and
                    // observe the local row at once.
                    setProperty("LOGGED_TEAM_ID", result.value.teamInfo.id)
                    localRepository.save(result.value.teamInfo.toDTO())
                    Transformations.map(localRepository.getByIdLv(result.value.teamInfo.id)) {
                        Result.of { it.toEntity() }
                    }
                }
                else -> MutableLiveData<Result<TeamInfoEntity, Exception>>().apply {
                    postValue(Result.Failure(NotFoundException()))
                }
            }
        }
    }

    /**
     * A null athletesList stays null in the entity, while a null team throws.
     */
    internal fun TeamVO?.toEntity() = if (this == null) {
        throw NotFoundException()
    } else {
        TeamEntity(
            athletesList?.map { it.toEntity() }, teamInfo.toEntity(),
            points, patrimony,
            captainId, formationId
        )
    }

    private fun TeamInfoDTO?.toEntity(
        facebookFriend: Boolean = false,
        followingFriend: Boolean = false
    ) = if (this == null) {
        throw NotFoundException()
    } else {
        TeamInfoEntity(id, clubId, slug, name, playerName,
            isPro, isSimplified, roundTeamId, profilePicture,
            proRaffleToken, firstSeason, facebookFriend,
            followingFriend, shieldType, shieldPrintType,
            shieldDecorationType, shieldBackgroundColor,
            shieldBorderColor, shieldPrintPrimaryColor,
            shieldPrintSecondaryColor, shirtType,
            shirtPrintType, shirtColor, shirtPrintPrimaryColor,
            shirtPrintSecondaryColor, sponsorChestId, sponsorArmId,
            shieldPicture, shirtPicture
        )
    }

    suspend fun getFacebookTeams() = execute {
        val friendsLv = localRepository.getFacebookFriends()
        // The local LiveData is obtained before the fetch, so the rows written below reach its
        // observers.
        val result = remoteRepository.getFacebookTeams()
        when (result) {
            is SuspendableResult.Success -> {
                // This runs only on success, so a failed fetch leaves the stored friends
                // untouched.
                localRepository.deleteFacebookFriends()
                result.value.teamList?.forEach {
                    val teamInfoDTO = localRepository.getById(it.id)
                    // A known team is updated in place so its stored fields are kept; an unknown
                    // one is saved with the friend flag already set.
                    if (teamInfoDTO != null) {
                        teamInfoDTO.facebookFriend = true
                        localRepository.update(teamInfoDTO)
                    } else {
                        localRepository.save(it.toDTO(facebookFriend = true))
                    }
                }
            }
        }
        Transformations.map(friendsLv) { facebookList -> Result.of { facebookList.map { it.toEntity() } } }
    }

    /**
     * Only the two friend flags come from the caller, and both default to false; every other field
     * is copied from the VO.
     */
    private fun TeamInfoVO?.toDTO(
        facebookFriend: Boolean = false,
        followingFriend: Boolean = false
    ) = if (this == null) {
        throw NotFoundException()
    } else {
        TeamInfoDTO(id, clubId, slug, name, playerName,
            isPro, isSimplified, roundTeamId, profilePicture,
            proRaffleToken, firstSeason, facebookFriend,
            followingFriend, shieldType, shieldPrintType,
            shieldDecorationType, shieldBackgroundColor,
            shieldBorderColor, shieldPrintPrimaryColor,
            shieldPrintSecondaryColor, shirtType,
            shirtPrintType, shirtColor, shirtPrintPrimaryColor,
            shirtPrintSecondaryColor, sponsorChestId, sponsorArmId,
            shieldPicture, shirtPicture
        )
    }

    suspend fun searchTeam(query: String) = execute {
        val result = remoteRepository.searchTeam(query)
        // A remote failure passes its own error through, and any mapping exception inside
        // Result.of becomes a Failure.
        return@execute when (result) {
            is SuspendableResult.Success -> Result.of {
                result.value.map { it.toEntity() }
            }
            is SuspendableResult.Failure -> Result.error(result.error)
        }
    }

}
