package friends.round

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput
import friends.FriendsCard

/**
 * The post-round friends card: the user's closed-market round beside a friend's, when there is
 * one. Observers get null when the card is hidden.
 */
interface MarketStatusPresenter {

    val observable: MutableLiveData<FriendsCard>

    fun show(localTeamRound: LineUpClosedMarketOutput, friendTeamRound: LineUpClosedMarketOutput?, currentRound: Int)

    fun hide()
}
