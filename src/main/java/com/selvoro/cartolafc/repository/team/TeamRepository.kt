/*
 * Loads the logged-in user's team through a cache and returns it as LiveData holding a Result.
 * getLoggedTeam gives CacheOptions to the cache, which decides whether teamService.fetchTeam runs.
 * The Team that comes back is flattened into a TeamInfoEntity and paired with any exception the
 * cache reported.
 */
package com.selvoro.cartolafc.repository.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.team.TeamInfoEntity

import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.CacheFlowImpl
import com.selvoro.cartolafc.cache.CacheOptions
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.repository.BaseRepository
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.service.AuthTeamService
import com.selvoro.cartolafc.team.team.repository.service.AuthTeamServiceImpl

import com.github.kittinunf.result.Result

import org.koin.core.KoinComponent

class TeamRepository(
    cache: CacheFlowImpl<Team>,
    teamService: AuthTeamServiceImpl
) : BaseRepository(), KoinComponent {
    /**
     * The constructor takes the concrete implementations, but the class uses them only through
     * their interfaces.
     */
    private val teamService: AuthTeamService = teamService
    private val cache: CacheFlow<Team> = cache

    suspend fun getLoggedTeam(): LiveData<Result<CachedData<TeamInfoEntity>, Exception>> = execute {
        val result: Result<CachedData<TeamInfoEntity>, Exception> = try {
            // cacheDuration is 1000 * 60 * 5 = 300000, which is five minutes if the cache counts
            // in milliseconds. The serviceCall lambda is passed in without being called.
            val options = CacheOptions(
                cacheId = "team",
                cacheDuration = 1000L * 60 * 5,
                serviceCall = { teamService.fetchTeam() }
            )
            val cached = cache.execute(options)
            // The cache's exception is kept beside the mapped data, so one result can carry both
            // team data and an error.
            val teamInfo = cached.data.toTeamInfo()
            Result.of { CachedData(teamInfo, cached.exception) }
        } catch (exception: Exception) {
            // Anything thrown by the cache call or the mapping ends up here, so getLoggedTeam
            // returns a Failure instead of rethrowing.
            com.github.kittinunf.result.Result.Failure(exception)
        }

        MutableLiveData<Result<CachedData<TeamInfoEntity>, Exception>>().apply {
            // postValue queues the value for the main thread, so observers do not see it at once.
            postValue(result)
        }
    }

    /**
     * The nested crest values fill the shield fields, and the nested shirt values fill the shirt
     * fields.
     */
    private fun Team.toTeamInfo(): TeamInfoEntity = TeamInfoEntity(
        id = id,
        clubId = clubId,
        slug = slug,
        name = name,
        playerName = playerName,
        isPro = isPro,
        false,
        roundTeamId = lastRoundScaledId,
        profilePicture = profilePhotoUrl,
        proRaffleToken = proRaffleToken,
        firstSeason = firstSeasonYear,
        shieldType = crest.formatId,
        shieldPrintType = crest.pattern.id,
        shieldDecorationType = crest.adornmentId,
        shieldBackgroundColor = crest.backgroundColor,
        shieldBorderColor = crest.borderColor,
        shieldPrintPrimaryColor = crest.pattern.primaryColor,
        shieldPrintSecondaryColor = crest.pattern.secondaryColor,
        shirtType = shirt.formatId,
        shirtPrintType = shirt.pattern.id,
        shirtColor = shirt.color,
        shirtPrintPrimaryColor = shirt.pattern.primaryColor,
        shirtPrintSecondaryColor = shirt.pattern.secondaryColor,
        sponsorChestId = shirt.sponsorIdChest,
        sponsorArmId = shirt.sponsorIdArm,
        shieldPicture = crest.pngUrl,
        shirtPicture = shirt.pngUrl
    )
}
