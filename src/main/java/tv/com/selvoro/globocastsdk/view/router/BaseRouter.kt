package tv.com.selvoro.globocastsdk.view.router

import android.app.Activity
import java.lang.ref.WeakReference
import tv.com.selvoro.globocastsdk.commons.threading.ThreadDispatcher

/** Routes cast events to the activity in the foreground, held weakly. */
open class BaseRouter {
    var activityReference: WeakReference<Activity>? = null

    fun dispatch(block: () -> Unit) {
        ThreadDispatcher.dispatcher.runOnUI(block)
    }
}
