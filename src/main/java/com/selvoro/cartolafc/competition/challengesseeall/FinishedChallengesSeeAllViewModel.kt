/*
 * Combines finished head-to-heads and the logged team's id into one observable page. Each source
 * callback stores its latest value in a variable shared by both callbacks. It then publishes an
 * ItemPage only when both values are non-null, so the page waits for whichever source answers last
 * and is rebuilt on each later update.
 */
package com.selvoro.cartolafc.competition.challengesseeall

import androidx.lifecycle.MediatorLiveData
import com.selvoro.cartolafc.challenge.HeadToHeadRepository
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.repository.team.TeamRepository
import com.selvoro.core.lazyCoroutine
import app.market.ItemPage
import app.team.HeadToHeadDetails

class FinishedChallengesSeeAllViewModel(
    private val headToHeadRepository: HeadToHeadRepository,
    private val teamRepository: TeamRepository
) : BaseViewModel() {

    val finishedHeadToHeads by lazyCoroutine {
        MediatorLiveData<ItemPage>()
            .apply {
                // Latest value from each source; null means nothing received yet, or the last
                // result carried no value, and then no page is published.
                var headToHeadList: List<HeadToHeadDetails>? = null
                var loggedTeamId: Int? = null

                addSource(headToHeadRepository.getFinishedHeadToHeads()) { result ->
                    headToHeadList = result?.component1()
                    // Local copies let both values smart-cast to non-null, which the captured
                    // mutable vars cannot do.
                    val headToHeadList = headToHeadList
                    val loggedTeamId = loggedTeamId
                    if (headToHeadList != null && loggedTeamId != null) {
                        value = ItemPage(headToHeadList, loggedTeamId)
                    }
                }
                addSource(teamRepository.getLoggedTeam()) { result ->
                    loggedTeamId = result?.component1()?.data?.id
                    val headToHeadList = headToHeadList
                    val loggedTeamId = loggedTeamId
                    if (headToHeadList != null && loggedTeamId != null) {
                        value = ItemPage(headToHeadList, loggedTeamId)
                    }
                }
            }
    }
}
