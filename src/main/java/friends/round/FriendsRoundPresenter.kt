/*
 * Publishes the friends-round card through one MutableLiveData that observers get from
 * getObservable. show builds a two-team card when a friend's closed-market output exists and a
 * one-team card otherwise, and hide clears the card to null. Both card kinds use the same round
 * title. toViewModel turns each output into display fields, putting an empty string or a long dash
 * in place of missing team data and choosing the score color from the score's sign.
 */
package friends.round

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import friends.FriendsCard
import friends.RankingViewModel
import friends.ScoreViewModel
import friends.TeamViewModel

class FriendsRoundPresenter : MarketStatusPresenter {

    private val observable = MutableLiveData<FriendsCard?>()

    override fun getObservable(): MutableLiveData<FriendsCard?> = observable

    override fun show(
        localTeamRound: LineUpClosedMarketOutput,
        friendTeamRound: LineUpClosedMarketOutput?,
        currentRound: Int
    ) {
        // Assigning value rather than calling postValue means this must run on the main thread.
        observable.value = if (friendTeamRound != null) {
            FriendsCard.WithFriend(
                title = "Meus amigos na rodada $currentRound",
                teamOne = toViewModel(localTeamRound),
                teamTwo = toViewModel(friendTeamRound)
            )
        } else {
            FriendsCard.WithoutFriend(
                title = "Meus amigos na rodada $currentRound",
                teamOne = toViewModel(localTeamRound)
            )
        }
    }

    override fun hide() {
        // Null is the hidden state, and observers receive it like any other value.
        observable.value = null
    }

    private fun toViewModel(output: LineUpClosedMarketOutput): TeamViewModel {
        val team = output.team
        val crestUrl = team?.crest?.pngUrl.orEmpty()
        val managerProfileImageUrl = team?.profilePhotoUrl.orEmpty()
        val teamName = team?.name.orLongDash()
        val formationName = output.tactic.name
        // A missing ranking stays null in the view model instead of becoming a default badge.
        val ranking = output.ranking?.let {
            RankingViewModel(it.iconResId, it.laurelsColor, it.accessibilityName)
        }
        val score = output.score
        val scoreValue = score.formatFloat().orLongDash()
        // For example, 12.5 picks the available color, 0 the neutral one and -3.2 the suspended
        // one.
        val scoreColor = when {
            score > 0F -> R.color.dirtyTeamPlayerStatusAvailable
            score == 0F -> R.color.dirtyTeamPreviousClosedRoundScoreNeutral
            else -> R.color.dirtyTeamPlayerStatusSuspended
        }

        return TeamViewModel(
            crestUrl = crestUrl,
            playerPhotoUrl = managerProfileImageUrl,
            teamName = teamName,
            tactic = formationName,
            rankingViewModel = ranking,
            score = ScoreViewModel(scoreValue, scoreColor)
        )
    }
}
