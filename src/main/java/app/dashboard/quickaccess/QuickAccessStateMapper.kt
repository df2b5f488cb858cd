/*
 * Builds the dashboard quick-access shortcut list from the market status. onMarketState picks a
 * title and item set for an open or closed market, inserts extra items depending on round,
 * discount and pro status, and publishes the result on state. Any other status publishes null. A
 * null teamId or isPro falls back to 0 or false in the published model.
 */
package app.dashboard.quickaccess

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.dashboard.controller.MarketStateListener
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessItem
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessTrackViewModel
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum

class QuickAccessStateMapper : MarketStateListener {
    val state = MutableLiveData<QuickAccessTrackViewModel>()

    override fun onMarketState(status: StatusEnum, teamId: Int?, round: Int, isPro: Boolean?, discount: Boolean?) {
        state.value = when (status) {
            StatusEnum.OPEN -> {
                val list = mutableListOf(
                    QuickAccessItem.News.INSTANCE,
                    QuickAccessItem.RenmeLio.INSTANCE,
                    QuickAccessItem.KnowMore.INSTANCE,
                    QuickAccessItem.MasterCatPanel.INSTANCE,
                    QuickAccessItem.NewLeague.INSTANCE,
                    QuickAccessItem.Friends.INSTANCE,
                    QuickAccessItem.FavoriteAthletes.INSTANCE,
                    QuickAccessItem.ZenveVex.INSTANCE
                )

                // From round 2 on, MineLia goes in at index 1, right after News, pushing RenmeLio
                // and the rest down one place.
                if (round > 1) {
                    list.add(1, QuickAccessItem.MineLia.INSTANCE)
                }

                if (discount == true && isPro == false) {
                    // Added after MineLia so it ends up first. A null discount or isPro skips
                    // it. For round 3, discount true and not pro, the list starts
                    // BecomeProDiscount, News, MineLia, RenmeLio.
                    list.add(0, QuickAccessItem.BecomeProDiscount.INSTANCE)
                }

                // previousRound is the round before the current one, only when one exists: round 5
                // gives 4, and round 1 or lower gives null.
                val roundPop = if (round > 1) round - 1 else null
                QuickAccessTrackViewModel(
                    title = "ACESSO RÁPIDO NO MERCADO ABERTO",
                    items = list,
                    teamId = teamId ?: 0,
                    isPro = isPro ?: false,
                    previousRound = roundPop
                )
            }
            StatusEnum.CLOSED -> {
                val list = mutableListOf(
                    QuickAccessItem.News.INSTANCE,
                    QuickAccessItem.Partials.INSTANCE,
                    QuickAccessItem.FriendsPartials.INSTANCE,
                    QuickAccessItem.RenmeLio.INSTANCE,
                    QuickAccessItem.KnowMore.INSTANCE
                )

                // Same rule as the open market: only an explicit true discount with an explicit
                // false isPro puts the discount item first, moving News to index 1.
                if (discount == true && isPro == false) {
                    list.add(0, QuickAccessItem.BecomeProDiscount.INSTANCE)
                }

                QuickAccessTrackViewModel(
                    title = "ACESSO RÁPIDO NO MERCADO EM PARCIAIS",
                    items = list,
                    teamId = teamId ?: 0,
                    isPro = isPro ?: false,
                    previousRound = null
                )
            }
            else -> {
                // Statuses other than OPEN and CLOSED set the state to null, so observers must
                // handle a missing model.
                null
            }
        }
    }
}
