/*
 * Handles the favorite actions that come from the athlete bottom sheet. The two limit handlers
 * fill a dialog held in the fragment's view binding. The add and remove handlers record an
 * analytics event and then run the favorite change in a coroutine.
 */
package com.selvoro.cartolafc.lineupview.view

import melvivo.ActionListener
import com.selvoro.cartolafc.tracker.entity.event.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FavoriteBottomSheetListener(
    private val fragment: LineUpFragment
) : ActionListener {

    override fun onSelect(positionId: Int) {
        // When viewBinding is null, for example because no view exists, the position id is dropped
        // without any effect.
        fragment.viewBinding?.favoriteProLimitDialog?.let {
            it.proLimit.value = positionId
            it.onClickListener = OnClickFavoriteOnLimitProAnalyticsAction(fragment)
        }
    }

    override fun onRemove(athleteId: Int) {
        fragment.favoriteAnalytics.trackFavoriteRemoved(Category.LINEUP_AND_MARKET_ATHLETE_DETAIL)
        // Tracking runs before the launch, so the event is sent even if the later change fails;
        // the work runs on the IO dispatcher in a new scope that is not tied to the fragment's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch { fragment.removeFavoriteAndRefresh(athleteId) }
    }

    override fun onHighlight(positionId: Int) {
        fragment.viewBinding?.favoriteFreeLimitDialog?.let {
            it.limit = positionId
            it.onTouchPointProClick = OnClickFavoriteOnLimitFreeAction(fragment)
            it.onClick = OnClickFavoriteOnLimitFreeAnalyticsAction(fragment)
        }
    }

    override fun onConfirm(athleteId: Int) {
        fragment.favoriteAnalytics.trackFavoriteAdded(Category.LINEUP_AND_MARKET_ATHLETE_DETAIL)
        CoroutineScope(Dispatchers.IO).launch { onClickAddFavorite(fragment, athleteId) }
    }
}
