package com.selvoro.cartolafc.melvivo.view

import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.melvivo.R
import com.selvoro.cartolafc.favorite.addandremove.view.AddAndRemoveState
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel

class ActivityFavoriteObserver(private val activity: AthleteActivity) : Observer<FavoriteViewModel> {

    override fun onChanged(favoriteViewModel: FavoriteViewModel) {
        // Does nothing if the menu isn't created yet or lacks the favorite item. Otherwise the
        // item is enabled on the first state received.
        activity.optionsMenu?.findItem(R.id.action_favorite)?.apply {
            isEnabled = true
            setIcon(if (favoriteViewModel.isFavorite) R.drawable.ic_star_gold else R.drawable.ic_star_blue)
            MenuItemCompat.setContentDescription(this, favoriteViewModel.description)

            val clickFavoriteType = favoriteViewModel.clickFavoriteType
            // AddAndRemoveState has these four kinds, so a new state needs a branch here; the last
            // branch takes the pro limit. The listener is replaced on each change, so clicks follow the latest state.
            val listener: (MenuItem) -> Boolean = when (clickFavoriteType) {
                AddAndRemoveState.Dismissed.INSTANCE -> AthleteActivityOnClickAddFavoriteListener(activity)::invoke
                AddAndRemoveState.Reset.INSTANCE -> AthleteActivityOnClickRemoveFavoriteListener(activity)::invoke
                is AddAndRemoveState.OnLimitFree -> AthleteActivityOnClickLimitFreeListener(activity, clickFavoriteType.limit)::invoke
                else -> AthleteActivityOnClickLimitProListener(activity, (clickFavoriteType as AddAndRemoveState.OnLimitPro).limit)::invoke
            }
            setOnMenuItemClickListener(listener)
        }
    }
}
