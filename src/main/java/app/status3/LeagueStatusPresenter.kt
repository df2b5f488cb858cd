/*
 * Picks the single dialog event to show for the home round state and publishes it through
 * statusState. updateState tests its conditions in a fixed priority order, stops at the first that
 * holds and falls back to Regulation, while clearState and hideRoundState post fixed events. All
 * writes use setValue, so calls belong on the main thread.
 */
package app.status3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.DialogEvent
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.home.talbedor.get.TalbeDor
import com.selvoro.cartolafc.home.controller.HomeRoundController
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.cartolafc.ui.theme.dialog.TalbeDorViewModel
import java.util.Locale

class LeagueStatusPresenter : HomeRoundController {

    private val _statusState = MutableLiveData<DialogEvent>()
    val statusState: LiveData<DialogEvent>
        get() = _statusState

    // region HomeRoundController

    override fun clearState() {
        _statusState.value = DialogEvent.Creation
    }

    override fun updateState(
        status: StatusEnum,
        round: Int,
        hasPostRanking: Boolean,
        lastPostRanking: Int?,
        hasMineLia: Boolean,
        lastMineLia: Int?,
        lastAceRound: Int?,
        talbeDor: TalbeDor?,
        shouldShowNewsOnboarding: Boolean,
        shouldShowGamificationNews: Boolean
    ) {
        val event = when {
            // Priority runs ranking, MineLia, news onboarding, TalbeDor, gamification news;
            // ranking and MineLia need status OPEN and a last-shown round below the current one,
            // or none recorded.
            hasPostRanking && status == StatusEnum.OPEN && (lastPostRanking == null ||
                lastPostRanking < round) -> DialogEvent.PostRanking
            hasMineLia && status == StatusEnum.OPEN && (lastMineLia == null ||
                lastMineLia < round) -> DialogEvent.MineLia
            shouldShowNewsOnboarding -> DialogEvent.NewsOnboarding
            // Needs lastAceRound below round - 1: at round 10, a lastAceRound of 9 skips this
            // dialog and 8 shows it.
            status == StatusEnum.OPEN && talbeDor != null && (lastAceRound == null ||
                lastAceRound < round - 1) -> DialogEvent.TalbeDor(
                talbeDor.run {
                    // Inside run a bare round would resolve to the function parameter, so
                    // this.round is needed for the TalbeDor's own round; lineupCount uses pt-BR
                    // grouping, so 12345 becomes "12.345".
                    TalbeDorViewModel(
                        athleteImageUrl = photo,
                        athleteName = nickName,
                        athleteScore = score.formatDecimal(),
                        positionName = positionAbbreviation.uppercase(
                            Locale.ROOT
                        ),
                        clubName = clubName,
                        clubCrestUrl = clubCrestUrl,
                        round = this.round,
                        quantity = String.format(
                            Locale("pt", "BR"),
                            "%,d",
                            lineupCount
                        ),
                        hasAceInLineUp = wasChosen
                    )
                }
            )
            shouldShowGamificationNews -> DialogEvent.GamificationNews
            else -> DialogEvent.Regulation
        }
        _statusState.value = event
    }

    override fun hideRoundState() {
        _statusState.value = DialogEvent.Reactivation
    }

    // endregion
}
