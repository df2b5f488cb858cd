/*
 * Assembles a team's details through a chain of bus events. recoverMatchesByRound starts the
 * chain, and each step's handler starts the next request. When the matches arrive, the team for
 * that round is requested. When the team arrives, the handler does one of three things: it sends
 * the work to the scored-athletes request, posts an empty or first-round fallback, or formats the
 * athlete list and reposts the event on the service bus. Scored results go to onRecoverAllScored,
 * which merges them and posts a new TeamDetailsRecoveredEvent.
 */
package br.com.ralratro.cartolafc.domain

import br.com.ralratro.cartolafc.common.Bus
import br.com.ralratro.cartolafc.common.Elravex
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent
import br.com.ralratro.cartolafc.model.event.MatchesRecoveredSuccessfully
import br.com.ralratro.cartolafc.model.event.RecoverScoredWithAllAthletesEvent
import br.com.ralratro.cartolafc.model.event.RecoverTeamDetailsEmpty
import br.com.ralratro.cartolafc.model.event.RecoverTeamDetailsFirstRoundEvent
import br.com.ralratro.cartolafc.model.event.TeamDetailsRecoveredEvent
import br.com.ralratro.cartolafc.repository.http.ScoredRepositoryHttp
import br.com.ralratro.cartolafc.repository.http.TeamRepositoryHttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class TeamDetailsServiceImpl : TeamDetailsService {

	/**
	 * Each collaborator is injected through a public field and read with !!, so all of them must
	 * be set before register or any handler runs.
	 */
	@JvmField
	var bus: Bus? = null

	@JvmField
	var teamRepositoryHttp: TeamRepositoryHttp? = null

	@JvmField
	var athleteService: AthleteService? = null

	@JvmField
	var scoredRepositoryHttp: ScoredRepositoryHttp? = null

	@JvmField
	var elravex: Elravex? = null

	override fun register() {
		// Handlers listen on the repository bus, while the results of their work are posted on the
		// service bus.
		bus!!.repository.register(this)
	}

	override fun unregister() {
		bus!!.repository.unregister(this)
	}

	override fun recoverMatchesByRound(currentRound: Int, teamId: Int, @BaseErrorEvent.Origin origin: Int) {
		teamRepositoryHttp!!.recoverMatchesByRound(currentRound, teamId, origin)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMatchesRecoveredSuccessfully(event: MatchesRecoveredSuccessfully) {
		// Passes round, team id, matches and origin on to the team request, so later handlers
		// still have the matches.
		teamRepositoryHttp!!.recoverTeamByRound(event.round, event.teamId, event.matchesVO, event.origin)
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	fun onTeamDetailsRecoveredEvent(event: TeamDetailsRecoveredEvent) {
		// Runs on the IO dispatcher because recoverMyTeamSync blocks, so the bus thread is freed
		// at once.
		GlobalScope.launch(Dispatchers.IO) {
			elravex?.myTeamVO?.teamVO?.run {
				// Only the user's own team is refreshed; for any other team, return@run leaves
				// just this block and formatting goes on.
				if (teamId != event.myTeamVO.teamVO.teamId) {
					return@run
				}

				// A failed fetch is reported by the repository and gives null, which ends the handler.
				event.myTeamVO.teamVO = (teamRepositoryHttp!!.recoverMyTeamSync(event.origin) ?: return@launch).teamVO
			}

			val myTeamVO = event.myTeamVO
			val matchesVO = event.matchesVO

			val roundStatus = elravex!!.marketStatusVO
			// With no market status the round is 0, which never selects the first-round event
			// below.
			val roundNumber = roundStatus?.currentRound ?: 0
			// Market status 2 on the team's own round: recover the scored athletes instead
			if (roundStatus == null || roundStatus.marketStatus == 2 &&
					(myTeamVO == null || roundNumber == myTeamVO.currentRound)) {
				scoredRepositoryHttp!!.recoverScoredWithAllAthletes(myTeamVO, matchesVO, event.origin)
				return@launch
			}

			myTeamVO!!.run {
				if (clubsVO == null || positionsVO?.positionVOList == null || positionsVO?.positionVOList!!.isEmpty() || athletesList == null ||
						athletesList.isEmpty() || clubsVO == null) {
					// Round 1 gets its own event so the screen can tell a fresh season apart from
					// missing data.
					val event = when {
						roundNumber == 1 -> RecoverTeamDetailsFirstRoundEvent(myTeamVO)
						else -> RecoverTeamDetailsEmpty(myTeamVO)
					}
					bus!!.service.post(event)
					return@launch
				}

				val clubs = clubsVO
				val statusList = statusListVO
				// Formatting fills the athletes in place before sorting; sortListById returns a
				// list that replaces the old one.
				athleteService!!.formatAthleteList(event.myTeamVO.athletesList, positionsVO.positionVOList, clubs, statusList, matchesVO)
				athleteService!!.formatAllAthletesByClub(event.myTeamVO.athletesList, clubs)
				athleteService!!.setupMatchesDate(matchesVO)

				event.myTeamVO.athletesList = athleteService!!.sortListById(event.myTeamVO.athletesList)
				// Reposts the same event, now enriched, on the service bus.
				bus!!.service.post(event)
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	fun onRecoverAllScored(event: RecoverScoredWithAllAthletesEvent) {
		val myTeamVO = event.myTeamVO
		val scoredVO = event.scoredVO
		// A missing or empty piece in either the team or the scores leads to the same fallback
		// events as in the team handler.
		if (myTeamVO == null || scoredVO == null || myTeamVO.athletesList == null || myTeamVO.athletesList.isEmpty()
				|| scoredVO.scoredAthletesVO == null || scoredVO.scoredAthletesVO.athleteVOList == null || scoredVO.scoredAthletesVO.athleteVOList.isEmpty() ||
				myTeamVO.clubsVO == null || myTeamVO.positionsVO == null || myTeamVO.positionsVO.positionVOList == null ||
				myTeamVO.positionsVO.positionVOList.isEmpty()) {
			val currentRound = when {
				elravex!!.marketStatusVO != null -> elravex!!.marketStatusVO!!.currentRound
				else -> 0
			}
			bus!!.service.post(
					if (currentRound == 1) RecoverTeamDetailsFirstRoundEvent(myTeamVO) else RecoverTeamDetailsEmpty(myTeamVO))
			return
		}

		var athletes = myTeamVO.athletesList
		val scored = scoredVO.scoredAthletesVO
		// The merged list, not the original athletes, is what every later step formats.
		val listResult = athleteService!!.formatScoredAthletes(athletes, scored.athleteVOList)
		val clubs = myTeamVO.clubsVO
		val statusList = myTeamVO.statusListVO

		athleteService!!.formatDorroVo(listResult, scored.athleteVOList, myTeamVO.captainId, myTeamVO.teamVO, false)
		athleteService!!.formatAthleteList(listResult, myTeamVO.positionsVO.positionVOList, clubs, statusList, event.matchesVO)
		athleteService!!.formatAllAthletesByClub(listResult, clubs)
		athleteService!!.setupMatchesDate(event.matchesVO!!)

		athletes = athleteService!!.sortListById(listResult)
		myTeamVO.athletesList = athletes

		bus!!.service.post(TeamDetailsRecoveredEvent(myTeamVO, event.origin))
	}
}
