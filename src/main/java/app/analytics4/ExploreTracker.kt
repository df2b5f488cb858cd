/*
 * Sends one explore interaction to two analytics back ends at once. trackExplore builds the event
 * from the given category and label with the EXPLORE action and no screen name, and passes it
 * first to the Tracker and then, with the same values, to the session client. The nested Factory
 * assembles an instance and needs appContext set before build is called.
 */
package app.analytics4

import android.content.Context
import app.analytics.Event2
import app.horizon.HorizonEventTracker
import app.horizon.SessionManager
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class ExploreTracker(
    private val tracker: Tracker,
    analyticsClient: HorizonEventTracker
) {
    private val analyticsClient: SessionManager = analyticsClient

    fun trackExplore(
        category: Category,
        label: Label
    ) {
        with(Action.EXPLORE) {
            tracker.trackAction(
                Event2(
                    category = category.value,
                    action = value,
                    screenName = null,
                    label = label.value,
                )
            )
            analyticsClient.trackEvent(category.value, value, null, label.value)
        }
    }

    class Factory {
        /**
         * Must be assigned before build(); reading it while unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context

        fun build(): ExploreTracker {
            return ExploreTracker(
                tracker = Tracker.Factory.create(),
                analyticsClient = SessionManager.SessionManagerBuilder()
                    .apply {
                        this.context = appContext
                    }
                    .build()
            )
        }
    }
}
