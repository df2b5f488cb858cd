/*
 * Keeps the activity's view switcher in step with the selected tab and tracks which score tab was
 * chosen. The tab id is used directly as the child index to display.
 */
package com.selvoro.cartolafc.melvivo.view

import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.google.android.material.tabs.TabLayout
import events.TrackingEvent

class TabSelectionListener(private val activity: AthleteActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        with(activity.viewSwitcher) {
            value?.apply {
                // A null tab falls back to child 0, the first child.
                displayedChild = tab?.id ?: 0
            }
        }

        val category = Category.ATHLETE
        val action = Action.ATHLETE_DETAILS_SCORE
        // Only ids 0 and 1 are tracked. Any other id, or a null tab, returns here without an
        // event, after the view switch above has already run.
        val label: Label = when (tab?.id) {
            0 -> Label.RESUME
            1 -> Label.DETAILS
            else -> return
        }
        val analyticsController = activity.analyticsController.value
        val builder = TrackingEvent.Builder()
        builder.category = category.value
        builder.action = action.value
        builder.label = label.value
        analyticsController.tracker.track(builder.build())
    }

    /**
     * Reselecting or leaving a tab does nothing, so only a new selection switches the view or
     * sends an event.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
