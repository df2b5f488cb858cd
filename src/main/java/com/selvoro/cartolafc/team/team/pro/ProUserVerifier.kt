/*
 * Reports whether the user's team is pro by reading it from the team repository. Failures it
 * expects are turned into an answer instead of being thrown.
 */
package com.selvoro.cartolafc.team.team.pro

import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import java.io.IOException

@Deprecated(message = "do not use and remove from project")
class ProUserVerifier(teamRepository: TeamRepositoryImpl) : ProUserRepository {
	private val teamRepository: TeamRepository = teamRepository

	/**
	 * A team that still needs a sponsor carries its flag in the exception. A nonexistent team
	 * counts as not pro, and an I/O failure returns null. Any other exception still propagates.
	 */
	override suspend fun isPro(): Boolean? = try {
		val cacheTeam: CachedData<Team> = teamRepository.getTeam()
		cacheTeam.data.isPro
	} catch (needToSelectSponsorException: NeedToSelectSponsorException) {
		needToSelectSponsorException.team.isPro
	} catch (inexistentTeamException: ElravexException.InexistentTeamException) {
		false
	} catch (e: IOException) {
		null
	}
}
