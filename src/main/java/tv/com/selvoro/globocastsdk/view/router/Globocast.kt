package tv.com.selvoro.globocastsdk.view.router

import android.content.Context
import castutils.AppContextHolder
import java.lang.ref.WeakReference

/**
 * The cast SDK's views' entry: the routers that reach the activity in the foreground and the
 * controller that starts casting. The host creates it before opening any cast view
 * (VideoContentFragment does).
 */
class Globocast(context: Context) {
    val feedbackRouter = BaseRouter()
    val selectionsRouter = SelectionsRouter()
    val castController = CastController()

    init {
        AppContextHolder.contextRef = WeakReference(context.applicationContext)
    }

    companion object {
        var instance: Globocast? = null
    }
}
