/*
 * Tracks recent activity around session start. accepts keeps reporting true until a request
 * reaches the session-start path. transform writes the current time to the activity store's
 * preferences.
 */
package session.tracking

import android.content.Context
import app.analytics8.ResourceTransform
import app.youbora.request.HttpRequest

class SessionStartTracker(context: Context): ResourceTransform() {

    val activityStore = ActivityStore(context)

    override fun accepts(request: HttpRequest?): Boolean {
        // The flag is cleared before it is returned, so the session-start request itself is
        // already rejected, and so are all later ones.
        if(enabled && "/infinity/session/start" == request?.path) {
            enabled = false
        }
        return enabled
    }

    override fun transform(requestObject: HttpRequest) {
        val currentTime = System.currentTimeMillis()
        // The value is epoch milliseconds, and apply persists it asynchronously rather than
        // blocking the caller.
        activityStore.preferences.edit().putLong("last_active_id", currentTime).apply()
    }
}
