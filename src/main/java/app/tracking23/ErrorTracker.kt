/*
 * Each public method fixes the Action for one error kind and passes the screen's label to track,
 * which sends it to the Tracker as one event in the error-view category.
 */
package app.tracking23

import app.analytics.Event2
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category

/**
 * Tracks which error a screen showed, labelled with the screen's error label.
 */
class ErrorTracker(private val tracker: Tracker) {

    fun trackConnectionError(label: String) = track(Action.CONNECTION_ERROR, label)

    fun trackServerError(label: String) = track(Action.SERVER_ERROR, label)

    fun trackFullStadium(label: String) = track(Action.FULL_STADIUM, label)

    private fun track(action: Action, label: String) {
        tracker.trackAction(
            Event2.Builder().apply {
                category = Category.ERROR_VIEW.value
                // Inside apply the parameter named action shadows the builder's field, so this is
                // needed to set the field.
                this.action = action.value
                this.label = label
            }.build()
        )
    }
}
