/*
 * Turns responses from several tornezo services into the app's model objects, putting 0, empty
 * strings, false or shared empty placeholders in place of missing fields. getSummary and
 * getTornezo fetch data without a token and rebuild each match by looking up its championship and
 * clubs in side maps keyed by the id's string form. getEntries, getRanking and saveTornezo first
 * build a token from the current user, then call the authenticated services. saveTornezo turns a
 * conflict response into AlreadyStartedMatchException, so callers can tell a started match apart
 * from other failures.
 */
package com.selvoro.cartolafc.dralelio.tornezo.repository.service

import com.selvoro.cartolafc.api.auth.valsavio.AuthValsavioServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.closed.AuthValsavioClosedServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.save.AuthValsavioSaveServiceAPI
import com.selvoro.cartolafc.api.auth.valsavio.save.model.SaveTornezoBodyModel
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.valsavio.ValsavioServiceAPI
import com.selvoro.cartolafc.api.valsavio.closed.ValsavioClosedServiceAPI
import com.selvoro.cartolafc.api.valsavio.model.TornezoChampionshipModel
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.Auth
import tornezo.model.Championship
import tornezo.model.ClosedTornezo
import tornezo.model.ClosedValsavio
import tornezo.model.ClosedMatch
import tornezo.model.Club
import tornezo.model.Match
import tornezo.model.OpenTornezo
import tornezo.model.OpenValsavio
import tornezo.model.Option2
import tornezo.model.SelectedClosedOption
import tornezo.model.SelectedOpenOption

class TornezoServiceImpl(
	private val valsavioService: ValsavioServiceAPI,
	private val closedValsavioService: ValsavioClosedServiceAPI,
	private val tornezoSaveService: AuthValsavioSaveServiceAPI,
	private val authValsavioService: AuthValsavioServiceAPI,
	private val authClosedValsavioService: AuthValsavioClosedServiceAPI,
	private val authService: Auth
) : TornezoService {

	/**
	 * A token is built again on every authenticated call, from whatever user authService reports
	 * at that moment; nothing is cached here.
	 */
	private suspend fun getToken(): String {
		return ElravexHeader.buildToken(authService.getCurrentUser().accessToken)
	}

	override suspend fun getSummary(): ClosedValsavio {
		// A null summary yields empty championships and an empty tornezo list instead of failing.
		val summary = closedValsavioService.get().suspendNullable()
		// The championship map comes straight from the response. Each match's championship is
		// looked up again below in the raw string-keyed map, not in this Int-keyed one.
		val championshipMap = summary?.championships.mapChampionships()

		// Closed valsavio come out in the reverse of the response's order, while open valsavio keep
		// the response's order.
		val closedValsavio = summary?.valsavio?.reversed()?.map {
			// The lookup is keyed by the id's string form. A match missing from the map becomes
			// EMPTY_CLOSED_MATCH, so the tornezo is still listed.
			val match = summary.matches?.get(it.matchId.toString()).let { match ->
					if (match != null) {
						// The match's championship and both clubs are found by turning their ids
						// into strings. Any id that is missing from its map falls back to
						// EMPTY_CHAMPIONSHIP or EMPTY_CLUB, and null scores become 0.
						ClosedMatch(
							id = match.id ?: 0,
							date = match.date ?: "",
							location = match.local ?: "",
							championship = summary.championships?.get(match.championshipId.toString())
								?.run { mapChampionship() } ?: EMPTY_CHAMPIONSHIP,
							houseClub = summary.clubs?.get(match.houseClubId.toString())?.let { club ->
								Club(club.id ?: 0, club.crests?.url ?: "", club.name ?: "", club.abbreviation ?: "")
							} ?: EMPTY_CLUB,
							guestClub = summary.clubs?.get(match.guestClubId.toString())?.let { club ->
								Club(club.id ?: 0, club.crests?.url ?: "", club.name ?: "", club.abbreviation ?: "")
							} ?: EMPTY_CLUB,
							startTimestamp = match.timeStamp ?: 0L,
							houseClubScore = match.homeClubScore ?: 0,
							guestClubScore = match.guestClubScore ?: 0,
							roundName = match.roundName
						)
					} else {
						EMPTY_CLOSED_MATCH
					}
				}
			// A null correctOptionId becomes 0, and a null options list gives an empty list rather
			// than failing.
			val tornezo = ClosedTornezo(
				id = it.id ?: 0,
				type = it.type ?: 0,
				match = match,
				// An option that matches no club is the draw option
				options = it.options?.map { option ->
					Option2(id = option.id ?: 0, label = summary.clubs?.get(option.id.toString())?.name ?: "empate")
				} ?: emptyList(),
				correctOptionId = it.correctOptionId ?: 0
			)
			tornezo
		} ?: emptyList()

		return ClosedValsavio(championships = championshipMap, closedValsavio = closedValsavio)
	}

	override suspend fun saveTornezo(tornezoId: Int, optionId: Int) {
		// Only ConflictException is caught. Every other exception from the post, or from building
		// the token, reaches the caller unchanged.
		try {
			tornezoSaveService.post(getToken(), SaveTornezoBodyModel(tornezoId, optionId)).suspend()
		} catch (e: ElravexException.ConflictException){
			throw AlreadyStartedMatchException()
		}
	}

	override suspend fun getEntries(): List<SelectedClosedOption> {
		// This uses suspend() rather than suspendNullable(), so no empty default is built for the
		// response itself. Only a null options list becomes an empty list, and null fields become
		// 0 or false.
		return authClosedValsavioService.get(getToken()).suspend().options?.map {
			SelectedClosedOption(
				it.tornezoId ?: 0,
				it.optionId ?: 0,
				it.score ?: 0,
				it.isCorrect ?: false
			)
		} ?: emptyList()
	}

	override suspend fun getRanking(): List<SelectedOpenOption> {
		// These are the same steps as getEntries, but against the open-tornezo service, and only
		// the tornezo and option ids are kept.
		return authValsavioService.get(getToken()).suspend().options?.map {
			SelectedOpenOption(
				it.tornezoId ?: 0,
				it.optionId ?: 0
			)
		} ?: emptyList()
	}

	override suspend fun getTornezo(): OpenValsavio {
		// A null response yields empty championships and an empty tornezo list.
		val openValsavioResponse = valsavioService.get().suspendNullable()
		val championshipMap = openValsavioResponse?.championships.mapChampionships()

		val openValsavio = openValsavioResponse?.valsavio?.map {
			// A match missing from the map becomes EMPTY_MATCH rather than dropping the tornezo.
			val match = openValsavioResponse.matches?.get(it.matchId.toString()).let { match ->
				if (match != null) {
					Match(
						id = match.id ?: 0,
						date = match.date ?: "",
						location = match.local ?: "",
						championship = openValsavioResponse.championships?.get(match.championshipId.toString())
							?.run { mapChampionship() } ?: EMPTY_CHAMPIONSHIP,
						houseClub = openValsavioResponse.clubs?.get(match.houseClubId.toString())?.let { club ->
							Club(club.id ?: 0, club.crests?.url ?: "", club.name ?: "", club.abbreviation ?: "")
						} ?: EMPTY_CLUB,
						guestClub = openValsavioResponse.clubs?.get(match.guestClubId.toString())?.let { club ->
							Club(club.id ?: 0, club.crests?.url ?: "", club.name ?: "", club.abbreviation ?: "")
						} ?: EMPTY_CLUB,
						startTimestamp = match.timeStamp ?: 0L,
						roundName = match.roundName
					)
				} else {
					EMPTY_MATCH
				}
			}
			val tornezo = OpenTornezo(
				id = it.id ?: 0,
				type = it.type ?: 0,
				match = match,
				// An option that matches no club is the draw option
				options = it.options?.map { option ->
					Option2(id = option?.id ?: 0, label = openValsavioResponse.clubs?.get(option?.id.toString())?.name ?: "empate")
				} ?: emptyList()
			)
			tornezo
		} ?: emptyList()

		return OpenValsavio(championships = championshipMap, openValsavio = openValsavio)
	}

	companion object {
		/**
		 * The placeholders are lazy and live in the companion object, so every instance shares the
		 * same objects. EMPTY_MATCH and EMPTY_CLOSED_MATCH pull in EMPTY_CHAMPIONSHIP and
		 * EMPTY_CLUB the first time they are used.
		 */
		private val EMPTY_CLUB by lazy {
			Club(id = 0, crestUrl = "", name = "", nameAbbreviation = "")
		}

		private val EMPTY_CHAMPIONSHIP by lazy {
			Championship(id = 0, name = "", slug = "")
		}

		private val EMPTY_MATCH by lazy {
			Match(
				id = 0,
				date = "",
				location = "",
				championship = EMPTY_CHAMPIONSHIP,
				houseClub = EMPTY_CLUB,
				guestClub = EMPTY_CLUB,
				startTimestamp = 0,
				roundName = null
			)
		}

		private val EMPTY_CLOSED_MATCH by lazy {
			ClosedMatch(
				id = 0,
				date = "",
				location = "",
				championship = EMPTY_CHAMPIONSHIP,
				houseClub = EMPTY_CLUB,
				guestClub = EMPTY_CLUB,
				startTimestamp = 0,
				houseClubScore = 0,
				guestClubScore = 0,
				roundName = null
			)
		}

		/**
		 * Null id, name or slug become 0, "" and "" respectively.
		 */
		private fun TornezoChampionshipModel.mapChampionship(): Championship {
			return Championship(id = id ?: 0, name = name ?: "", slug = slug ?: "")
		}

		/**
		 * A null receiver yields an empty map. Each string key is parsed into an Int, so an entry
		 * "26" becomes key 26. A key that is not numeric makes toInt throw NumberFormatException,
		 * which aborts the whole call.
		 */
		private fun Map<String, TornezoChampionshipModel>?.mapChampionships(): Map<Int, Championship> {
			val map: MutableMap<Int, Championship> = mutableMapOf()
			this?.forEach {
				map[it.key.toInt()] = it.value.mapChampionship()
			}
			return map
		}
	}
}
