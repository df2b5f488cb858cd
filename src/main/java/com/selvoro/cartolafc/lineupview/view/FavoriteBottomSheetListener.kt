package com.selvoro.cartolafc.lineupview.view

import melvivo.ActionListener
import com.selvoro.cartolafc.tracker.entity.event.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FavoriteBottomSheetListener(
    private val fragment: LineUpFragment
) : ActionListener {

    /**
     * Does nothing when the view binding is null; otherwise hands the position to the pro-limit
     * dialog and wires its click handler.
     */
    override fun onClickFavoriteOnLimitPro(positionId: Int) {
        fragment.viewBinding?.favoriteProLimitDialog?.let {
            it.proLimit.value = positionId
            it.onClickListener = getOnClickFavoriteOnLimitPro(fragment)
        }
    }

    override fun onClickRemoveFavorite(athleteId: Int) {
        fragment.getFavoriteAnalytics().trackRemoveFavorite(Category.LINEUP_AND_MARKET_ATHLETE_DETAIL)
        // Tracking runs before the coroutine is launched, so the event is recorded whatever the
        // removal outcome.
        CoroutineScope(Dispatchers.IO).launch { onClickRemoveFavorite(fragment, athleteId) }
    }

    override fun onClickFavoriteOnLimitFree(positionId: Int) {
        fragment.viewBinding?.favoriteFreeLimitDialog?.let {
            it.limit.value = positionId
            it.onTouchPointProClick = getOnClickFavoriteOnLimitFree(fragment)
            it.onClick = getOnClickFavoriteOnLimitFreeButton(fragment)
        }
    }

    override fun onClickAddFavorite(athleteId: Int) {
        fragment.getFavoriteAnalytics().trackAddFavorite(Category.LINEUP_AND_MARKET_ATHLETE_DETAIL)
        CoroutineScope(Dispatchers.IO).launch { onClickAddFavorite(fragment, athleteId) }
    }
}
