package friends.round

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.extensions.formatFloat
import com.selvoro.cartolafc.extensions.orLongDash
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import friends.FriendsCard
import friends.RankingViewModel2
import friends.ScoreViewModel
import friends.TeamViewModel2

class FriendsRoundPresenter : MarketStatusPresenter {

    override val observable = MutableLiveData<FriendsCard>()

    override fun show(
        localTeamRound: LineUpClosedMarketOutput,
        friendTeamRound: LineUpClosedMarketOutput?,
        currentRound: Int
    ) {
        // Assigning value must happen on the main thread. Both card variants use the same title.
        observable.value = if (friendTeamRound != null) {
            FriendsCard.WithFriend(
                title = "Meus amigos na rodada $currentRound",
                localTeam = toViewModel(localTeamRound),
                friendTeam = toViewModel(friendTeamRound)
            )
        } else {
            FriendsCard.WithoutFriend(
                title = "Meus amigos na rodada $currentRound",
                localTeam = toViewModel(localTeamRound)
            )
        }
    }

    override fun hide() {
        // Observers receive null instead of a FriendsCard when the card is hidden.
        observable.value = null
    }

    private fun toViewModel(output: LineUpClosedMarketOutput): TeamViewModel2 {
        val team = output.team
        val crestUrl = team?.crest?.pngUrl.orEmpty()
        val managerProfileImageUrl = team?.profilePhotoUrl.orEmpty()
        // A missing team name shows as a long dash; missing image URLs become empty strings.
        val teamName = team?.name.orLongDash()
        val formationName = output.tactic.name
        val ranking = output.ranking?.let {
            RankingViewModel2(it.iconResId, it.laurelsColor, it.accessibilityName)
        }
        val score = output.score
        val scoreValue = score.formatFloat().orLongDash()
        // Zero gets its own neutral color, a negative score the suspended color and a positive
        // score the available color.
        val scoreColor = when {
            score > 0F -> R.color.dirtyTeamPlayerStatusAvailable
            score == 0F -> R.color.dirtyTeamPreviousClosedRoundScoreNeutral
            else -> R.color.dirtyTeamPlayerStatusSuspended
        }

        return TeamViewModel2(
            crestImage = crestUrl,
            managerProfileImage = managerProfileImageUrl,
            teamName = teamName,
            formationName = formationName,
            ranking = ranking,
            score = ScoreViewModel(scoreValue, scoreColor)
        )
    }
}
