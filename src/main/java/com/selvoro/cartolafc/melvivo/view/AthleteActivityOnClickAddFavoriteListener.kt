/*
 * Records a favorite-added event at once, then adds the athlete from the intent as a favorite in
 * the background.
 */
package com.selvoro.cartolafc.melvivo.view

import android.app.Activity
import com.selvoro.cartolafc.tracker.entity.event.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AthleteActivityOnClickAddFavoriteListener(private val activity: AthleteActivity) :
    (android.view.MenuItem) -> Boolean {
    override fun invoke(item: android.view.MenuItem): Boolean {
        activity.favoriteAnalyticsController.value.trackFavoriteAdded(Category.ATHLETE)
        // The tracking call above runs before this, so the event is recorded even if the add later
        // fails.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // The id defaults to 0 when the extra is absent; a false result skips both the refresh
            // and the result.
            if (activity.favoriteController.value.add(activity.intent.getIntExtra("EXTRA_ATHLETE_ID", 0)).await()) {
                // join() makes RESULT_OK be set only after the refresh has finished.
                activity.controller.value.fetchItems().join()
                activity.setResult(Activity.RESULT_OK)
            }
        }
        return true
    }
}
