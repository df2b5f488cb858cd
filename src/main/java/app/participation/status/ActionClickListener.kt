/*
 * Routes a click to one of two handlers, chosen by the type given at construction. Type 0 passes
 * the clicked LastCreatedViewModel to a CompetitionMarketView's showCart. Any other value reads
 * the SubstituteViewModel's favorite state and calls the matching ClickTarget method with the
 * athlete id or the limit.
 */
package app.participation.status

import android.view.View
import app.lineup.adapter.ClickTarget
import app.recycler.SubstituteViewModel
import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView
import com.selvoro.cartolafc.favorite.addandremove.view.AddAndRemoveState

class ActionClickListener(val type: Int, val holder: Any?, val clickTarget: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Market list item: hand the clicked item to the market view
            0 -> {
                // For type 0, a null holder makes the click do nothing; when holder is set,
                // clickTarget must be a non-null LastCreatedViewModel or the !! throws.
                val marketView = holder as CompetitionMarketView?
                val item = clickTarget as LastCreatedViewModel?
                marketView?.showCart(item!!)
            }
            // Favorite button: dispatch on the current add/remove state
            else -> {
                // Any non-zero type needs a non-null SubstituteViewModel holder. A null target
                // only skips the callback, and states other than the four listed are ignored.
                val innerHolder = holder as SubstituteViewModel
                val target = clickTarget as ClickTarget?
                when (val state = innerHolder.favorite.clickFavoriteType) {
                    is AddAndRemoveState.Dismissed -> target?.onAddFavorite(innerHolder.athleteId)
                    is AddAndRemoveState.OnLimitFree -> target?.showFavoriteFreeLimit(state.limit)
                    is AddAndRemoveState.OnLimitPro -> target?.showFavoriteProLimit(state.limit)
                    is AddAndRemoveState.Reset -> target?.onRemoveFavorite(innerHolder.athleteId)
                    else -> Unit
                }
            }
        }
    }
}
