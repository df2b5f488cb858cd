/*
 * Reacts to favorite actions in the starter market list. Adding and removing record analytics
 * first and then call the favorite controller on an IO coroutine; when it returns true, they
 * refresh the market and set an OK result. The shown and hidden callbacks set up the activity's
 * free-limit and pro-limit dialogs. They connect each dialog's close action to analytics, and the
 * free-limit dialog also gets a path to the pro landing page.
 */
package com.selvoro.cartolafc.market.starter.view

import android.app.Activity
import android.content.Intent
import touchpoint.AthleteTrackingViewModel
import list.click.FavoriteActionListener
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteFreeLimitDialogComposeView
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteProLimitDialogComposeView
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteClickListener(private val activity: StarterMarketActivity): FavoriteActionListener {
    override fun onFavoriteHidden(athleteId: Int) {
        with(activity) {
            (proLimitDialog.value as FavoriteProLimitDialogComposeView?)?.apply {
                // This block runs only when the pro-limit dialog is present. The nullable cast
                // lets a null value skip it, but a value of another type would throw.
                proLimit.value = athleteId
                onClickListener = { favoriteAnalyticsController().trackFavoriteLimitDialogClosed() }
            }
        }
    }

    override fun onRemoveFavorite(athleteId: Int) {
        with(activity) {
            favoriteAnalyticsController().trackFavoriteRemoved(Category.LINEUP_AND_MARKET)
            CoroutineScope(Dispatchers.IO).launch {
                // The awaited boolean decides the outcome: false leaves the market as it is. This
                // block runs on Dispatchers.IO.
                if (favoriteController.value.remove(athleteId).await()) {
                    updateMarket()
                    setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    override fun onFavoriteShown(athleteId: Int) {
        with(activity) {
            (freeLimitDialog.value as FavoriteFreeLimitDialogComposeView?)?.apply {
                limit = athleteId
                onTouchPointProClick = {
                    with(TouchPointOrigins.FAVORITE_ADD_ON_LIMIT) {
                        val intent = Intent(activity, LandingPageActivity::class.java)
                        intent.putExtra("ORIGIN_ID_EXTRA", originId)
                        activity.startActivity(intent)
                        AthleteTrackingViewModel(Tracker.Factory.getTracker()).trackOrigin(originId)
                    }
                }
                onClick = { favoriteAnalyticsController().trackFavoriteLimitDialogClosed() }
            }
        }
    }

    override fun onAddFavorite(athleteId: Int) {
        with(activity) {
            favoriteAnalyticsController().trackFavoriteAdded(Category.LINEUP_AND_MARKET)
            CoroutineScope(Dispatchers.IO).launch {
                // This follows the same path as removal, so only a true result refreshes the
                // market and sets OK.
                if (favoriteController.value.add(athleteId).await()) {
                    updateMarket()
                    setResult(Activity.RESULT_OK)
                }
            }
        }
    }
}
