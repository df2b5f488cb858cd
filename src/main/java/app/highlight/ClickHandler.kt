/*
 * Routes a view click to one of three actions chosen by an integer kind fixed at construction.
 * Kind 0 asks a competition market view to show a highlight header. Kind 1 sends a favourite add,
 * remove or limit message according to the athlete's current favourite state. Any other kind calls
 * a function with the clicked view and then dismisses a dialog held in a reference.
 */
package app.highlight

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.click.AthleteLineUpViewModel
import app.lineup.adapter.ClickTarget
import com.selvoro.cartolafc.competition.market.view.CompetitionMarketView
import com.selvoro.cartolafc.favorite.addandremove.view.AddAndRemoveState
import kotlin.jvm.internal.Ref

/**
 * Click listener whose behaviour is picked by [kind]; [target] and [data] are cast according to it.
 */
@Suppress("UNCHECKED_CAST")
class ClickHandler(
    private val kind: Int,
    private val target: Any?,
    private val data: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A null target makes this branch do nothing, while a non-null target with null
                // data throws at the !! assertion.
                val target = this.target as CompetitionMarketView?
                val data = this.data as HighlightViewModel?
                target?.showHeader(data!!)
            }
            1 -> {
                // Unlike kind 0, a null target throws here because the cast is to a non-null type.
                val target = this.target as AthleteLineUpViewModel
                val data = this.data as ClickTarget?

                when (target.favorite.clickFavoriteType) {
                    // A null data skips every callback. Dismissed adds and Reset removes the favourite by athleteId; the
                    // two limit states pass their limit instead.
                    is AddAndRemoveState.Dismissed -> {
                        data?.onAddFavorite(target.athleteId)
                    }
                    is AddAndRemoveState.OnLimitFree -> {
                        data?.showFavoriteFreeLimit((target.favorite.clickFavoriteType as AddAndRemoveState.OnLimitFree).limit)
                    }
                    is AddAndRemoveState.OnLimitPro -> {
                        data?.showFavoriteProLimit((target.favorite.clickFavoriteType as AddAndRemoveState.OnLimitPro).limit)
                    }
                    is AddAndRemoveState.Reset -> {
                        data?.onRemoveFavorite(target.athleteId)
                    }
                }
            }
            else -> {
                val target = this.target as (Any?) -> Unit
                val data = this.data as Ref.ObjectRef<*>

                // The callback runs before the dialog is dismissed, and a null element skips only
                // the dismissal.
                target(view)
                (data.element as AlertDialog?)?.dismiss()
            }
        }
    }
}
