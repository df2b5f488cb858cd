package navigation

import android.app.Activity

/**
 * One way to leave the current screen for another.
 */
interface Navigation {
    fun navigate(activity: Activity)
}
