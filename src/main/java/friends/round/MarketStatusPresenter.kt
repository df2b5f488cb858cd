package friends.round

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import friends.FriendsCard

/**
 * Publishes the friends card of the current round: the user's team beside a friend's, or alone.
 */
interface MarketStatusPresenter {
    fun getObservable(): MutableLiveData<FriendsCard?>

    fun show(
        localTeamRound: LineUpClosedMarketOutput,
        friendTeamRound: LineUpClosedMarketOutput?,
        currentRound: Int
    )

    fun hide()
}
