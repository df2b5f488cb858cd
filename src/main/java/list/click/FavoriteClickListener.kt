/*
 * Turns a click into a favorite action chosen from the model's current add-and-remove state,
 * passing the athlete id or the state's limit to the optional listener.
 */
package list.click

import android.view.View
import com.selvoro.cartolafc.favorite.addandremove.view.AddAndRemoveState

internal class FavoriteClickListener(
    private val model: StarterMarketAthleteViewModel,
    private val listener: FavoriteActionListener?
) : View.OnClickListener {

    override fun onClick(view: View) {
        val favorite = model.favorite

        val clickFavoriteState = favorite.clickFavoriteType
        // Dismissed and Reset are compared by equality with their INSTANCE objects. Any other
        // state, or a null listener, does nothing.
        when {
            clickFavoriteState == AddAndRemoveState.Dismissed.INSTANCE -> listener?.onAddFavorite(model.athleteId)
            clickFavoriteState is AddAndRemoveState.OnLimitFree -> listener?.onFavoriteShown(clickFavoriteState.limit)
            clickFavoriteState is AddAndRemoveState.OnLimitPro -> listener?.onFavoriteHidden(clickFavoriteState.limit)
            clickFavoriteState == AddAndRemoveState.Reset.INSTANCE -> listener?.onRemoveFavorite(model.athleteId)
        }
    }
}
