package navigation

import android.content.Context

/**
 * The newer screens' navigator, which Koin hands out (NavigatorDefinition: the shared
 * NavigatorImpl). It holds the members that the built callers use.
 */
interface Navigator {
    fun openVideo(context: Context, newsUrl: String)

    fun openUrl(context: Context, url: String)
}
